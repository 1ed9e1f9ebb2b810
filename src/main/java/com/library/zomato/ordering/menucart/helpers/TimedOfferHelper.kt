package com.library.zomato.ordering.menucart.helpers

import android.os.CountDownTimer
import com.library.zomato.ordering.menucart.rv.data.cart.TimedOfferData

/** The cart's timed offers by id, when each ends, and the one countdown running. */
class TimedOfferHelper {
    val timedOffers = HashMap<String, TimedOfferData>()
    val offerEndTimes = HashMap<String, Long>()
    var countDownTimer: CountDownTimer? = null

    val timedOfferMap: Map<String, TimedOfferData> get() = timedOffers
}

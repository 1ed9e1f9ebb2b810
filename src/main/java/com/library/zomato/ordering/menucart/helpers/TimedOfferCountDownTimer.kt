package com.library.zomato.ordering.menucart.helpers

import android.os.CountDownTimer

/**
 * Counts down the time left on the timed offer [offerId], telling [onTick] each second; at the end
 * the offer is dropped from [helper] and [onTick] hears 0.
 */
class TimedOfferCountDownTimer(
    millisInFuture: Long,
    private val helper: TimedOfferHelper,
    private val offerId: String,
    private val onTick: (String, Long) -> Unit,
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) = onTick(offerId, millisUntilFinished)

    override fun onFinish() {
        helper.timedOffers.remove(offerId)
        helper.offerEndTimes.remove(offerId)
        if (helper.countDownTimer === this) helper.countDownTimer = null
        onTick(offerId, 0L)
    }
}

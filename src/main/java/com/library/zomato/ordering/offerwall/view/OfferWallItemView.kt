package com.library.zomato.ordering.offerwall.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.offerwall.data.OfferWallPromoData

/** A row of the offers wall ([data]); a tap goes to [interaction]. */
class OfferWallItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var interaction: OfferWallView.Interaction? = null
    var data: OfferWallPromoData? = null

    /** What a tap on the row tracks: the code it shows. */
    val clickTrackingData: Any?
        get() = data?.topContainer?.displayCode

    fun handleClick() {
        interaction?.onOfferClicked(data)
    }
}

package com.library.zomato.ordering.offerwall.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.offerwall.data.OfferWallPromoData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An offer card of the offers wall ([promoData]); its taps go to [interaction]. */
class OfferWallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        /** The card's "know more" button; [action] is one to run in place of the button's own. */
        fun onKnowMoreClicked(data: OfferWallPromoData?, action: ActionItemData?)
        fun onOfferClicked(data: OfferWallPromoData?)

        /** The card's bottom button: the offer is fetched anew. */
        fun onRefreshClicked(data: OfferWallPromoData?)
    }

    var interaction: Interaction? = null
    var promoData: OfferWallPromoData? = null

    /** The card's data, as its tracking reads it. */
    val snippet: OfferWallPromoData?
        get() = promoData

    /** A tap on the card itself. */
    fun onViewTapped() {
        interaction?.onOfferClicked(promoData)
    }

    /** The card's data, as its bottom button's tracking reads it. */
    val snippetData: OfferWallPromoData?
        get() = promoData

    /** A tap on the card's bottom button. */
    fun refreshContent() {
        interaction?.onRefreshClicked(promoData)
    }
}

package com.library.zomato.ordering.offerwall.view

import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.TextActionRowVR

/** Draws [PromoSnippetDataType2] cards: title over subtitle; a tap goes to [interaction]. */
class PromoSnippetType2VR(private val interaction: Interaction?) :
    TextActionRowVR<PromoSnippetDataType2>(PromoSnippetDataType2::class.java) {

    /** Hears of taps on a promo card. */
    interface Interaction {
        fun onPromoSnippetType2Clicked(clickAction: ActionItemData?, data: PromoSnippetDataType2?)
    }

    override fun lines(item: PromoSnippetDataType2?) = listOf(item?.title?.text, item?.subtitle?.text)

    override fun onTap(item: PromoSnippetDataType2?) {
        interaction?.onPromoSnippetType2Clicked(item?.clickAction, item)
    }
}

package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.TextActionRowVR

/** Draws [PromoSnippetDataType3] cards: title over subtitle; a tap goes to [interaction]. */
class PromoSnippetType3VR(private val interaction: Interaction?) :
    TextActionRowVR<PromoSnippetDataType3>(PromoSnippetDataType3::class.java) {

    /** Hears of taps on a promo card. */
    interface Interaction {
        fun onPromoSnippetType3Clicked(clickAction: ActionItemData?, data: PromoSnippetDataType3?)
    }

    override fun lines(item: PromoSnippetDataType3?) = listOf(item?.title?.text, item?.subtitle?.text)

    override fun onTap(item: PromoSnippetDataType3?) {
        interaction?.onPromoSnippetType3Clicked(item?.clickAction, item)
    }
}

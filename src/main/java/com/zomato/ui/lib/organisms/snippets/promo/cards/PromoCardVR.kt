package com.zomato.ui.lib.organisms.snippets.promo.cards

import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.utils.rv.viewrenderer.TextActionRowVR

/** Draws [PromoCardData] cards: the voucher's code over its bottom text; a tap goes to [interaction]. */
class PromoCardVR(private val interaction: Interaction?) : TextActionRowVR<PromoCardData>(PromoCardData::class.java) {

    /** Hears of taps on a promo card. */
    interface Interaction {
        fun onPromoCardClicked(data: PromoCardData?)
    }

    override fun lines(item: PromoCardData?) = listOf(item?.voucher?.voucherCode, item?.voucher?.bottomContainer?.text)

    override fun onTap(item: PromoCardData?) {
        interaction?.onPromoCardClicked(item)
    }
}

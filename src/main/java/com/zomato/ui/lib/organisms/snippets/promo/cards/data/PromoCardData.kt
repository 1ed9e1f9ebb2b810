package com.zomato.ui.lib.organisms.snippets.promo.cards.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A promo card of a promo list: the voucher it offers. */
class PromoCardData(
    var voucher: Voucher? = null,
) : UniversalRvData, Serializable

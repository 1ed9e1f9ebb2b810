package com.library.zomato.ordering.data

import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The cart's promo header as a list row: its own click action, or else its button's. */
class PromoHeaderDataWrapper(var promoHeaderData: CartPromoStripData.PromoHeaderData? = null) : UniversalRvData

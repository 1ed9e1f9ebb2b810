package com.zomato.dining.diningOfferWall.commonPromoHelpers.data

import java.io.Serializable

/** The promo picked on the dining promo page, handed back to the cart with its code. */
class CommonSelectedPromoModel(val promoCode: String? = null) : Serializable

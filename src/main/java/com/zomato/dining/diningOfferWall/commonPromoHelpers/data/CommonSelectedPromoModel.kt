package com.zomato.dining.diningOfferWall.commonPromoHelpers.data

import java.io.Serializable

/** The promo picked on the dining promo page, handed back to the cart. */
class CommonSelectedPromoModel : Serializable

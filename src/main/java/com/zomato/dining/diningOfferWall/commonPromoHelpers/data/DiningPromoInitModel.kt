package com.zomato.dining.diningOfferWall.commonPromoHelpers.data

import java.io.Serializable

/** What the dining promo page opens with. */
class DiningPromoInitModel : Serializable

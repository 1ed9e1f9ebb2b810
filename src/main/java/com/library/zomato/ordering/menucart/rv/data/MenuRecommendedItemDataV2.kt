package com.library.zomato.ordering.menucart.rv.data

/** A recommended menu item, with its place in the recommendation list. */
class MenuRecommendedItemDataV2(var positionInRecommendationList: Int = 0)

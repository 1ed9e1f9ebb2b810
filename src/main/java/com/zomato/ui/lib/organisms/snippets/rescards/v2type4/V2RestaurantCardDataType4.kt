package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

/** The restaurant card (v2 type 4)'s data under the name the restaurant page reads it by. */
typealias V2RestaurantCardDataType4 = ZV2RestaurantCardDataType4

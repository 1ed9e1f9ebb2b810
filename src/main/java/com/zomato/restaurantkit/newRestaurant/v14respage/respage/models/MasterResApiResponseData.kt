package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

/** The restaurant page's master (tabbed page) response, under the name the restaurant kit reads it by. */
typealias MasterResApiResponseData = com.library.zomato.ordering.data.MasterApiResponseData

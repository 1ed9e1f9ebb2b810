package com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo

import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData

/** The restaurant page's data source. */
class RestaurantDataRepository {

    /** The restaurant the page shows, once loaded. */
    var restaurantMetaData: RestaurantMetaData? = null
}

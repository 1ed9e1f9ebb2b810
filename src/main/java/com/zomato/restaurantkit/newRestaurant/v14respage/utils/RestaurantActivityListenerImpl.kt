package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import android.app.Activity

/** The restaurant page's link back to the activity that shows it. */
class RestaurantActivityListenerImpl {
    var activity: Activity? = null
}

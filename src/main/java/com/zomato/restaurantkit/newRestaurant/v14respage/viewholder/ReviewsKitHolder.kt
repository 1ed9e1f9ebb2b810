package com.zomato.restaurantkit.newRestaurant.v14respage.viewholder

/** Holds the reviews kit's communicator, which the host app sets; null until it does. */
object ReviewsKitHolder {
    @JvmStatic
    var communicator: Any? = null
}

package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

/** The restaurant page's snippet interactions; the app's action helper takes its action callback. */
open class RestaurantAdapterInteractionImpl {

    /** Told by the page's action resolution of the actions it handed on. */
    interface ActionItemCallback
}

package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces

/** The restaurant page's view callbacks, which its navigation interaction extends. */
interface RestaurantViewInteraction

package com.zomato.restaurantkit.newRestaurant.v14respage.respage

/** The restaurant page's own callbacks, which its detail interaction extends. */
interface RestaurantPageInteraction

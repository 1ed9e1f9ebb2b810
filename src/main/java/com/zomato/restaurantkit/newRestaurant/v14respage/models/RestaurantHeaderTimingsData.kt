package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** The opening timings that the restaurant page header expands. */
class RestaurantHeaderTimingsData : Serializable

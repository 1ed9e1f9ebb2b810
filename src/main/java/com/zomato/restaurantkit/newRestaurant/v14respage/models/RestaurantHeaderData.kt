package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** The restaurant page header that a host is told about when the metadata changes. */
class RestaurantHeaderData : Serializable

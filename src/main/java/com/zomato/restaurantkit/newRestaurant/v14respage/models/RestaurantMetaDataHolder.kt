package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** Holds the restaurant metadata that navigation hands back to the page. */
class RestaurantMetaDataHolder : Serializable

package com.zomato.restaurantkit.newRestaurant.models

import java.io.Serializable

/** A collection that the restaurant page opens. */
class CollectionData : Serializable

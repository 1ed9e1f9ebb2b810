package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import java.io.Serializable

/** The container that the restaurant list shows at its bottom. */
class BottomContainer : Serializable

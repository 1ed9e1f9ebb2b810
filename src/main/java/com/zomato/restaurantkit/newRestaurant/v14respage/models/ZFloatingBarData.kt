package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** A floating bar that the restaurant page shows over its list. */
class ZFloatingBarData : Serializable

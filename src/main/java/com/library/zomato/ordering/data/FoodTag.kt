package com.library.zomato.ordering.data

import java.io.Serializable

/** A dietary tag of a dish (veg, non-veg, ...). */
open class FoodTag : Serializable

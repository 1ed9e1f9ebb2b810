package com.library.zomato.ordering.data

import java.io.Serializable

/** The pure-veg setting of the menu. */
open class PureVegConfig : Serializable

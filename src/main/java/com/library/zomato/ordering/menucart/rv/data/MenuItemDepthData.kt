package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

/** Where an item sits in the menu, as tracked. */
open class MenuItemDepthData : Serializable

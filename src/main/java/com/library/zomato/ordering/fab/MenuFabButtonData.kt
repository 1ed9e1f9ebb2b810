package com.library.zomato.ordering.fab

import java.io.Serializable

/** The button of the menu's floating category list. */
open class MenuFabButtonData : Serializable

package com.library.zomato.ordering.menucart.rv

import java.io.Serializable

/** The subcategory rail of a menu category. */
open class MenuSubcategoryRailData : Serializable

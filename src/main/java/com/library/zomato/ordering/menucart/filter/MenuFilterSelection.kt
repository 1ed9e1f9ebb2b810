package com.library.zomato.ordering.menucart.filter

import java.io.Serializable

/** The filters the user picked. */
open class MenuFilterSelection : Serializable

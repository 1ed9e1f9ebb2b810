package com.library.zomato.ordering.data

import java.io.Serializable

/** A category of the menu. */
open class ZMenuCategory : Serializable

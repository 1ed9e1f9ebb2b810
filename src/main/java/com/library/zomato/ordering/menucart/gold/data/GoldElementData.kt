package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/** The gold element of the cart. */
open class GoldElementData : Serializable

package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/** The gold state of the order. */
open class OrderGoldStateData : Serializable

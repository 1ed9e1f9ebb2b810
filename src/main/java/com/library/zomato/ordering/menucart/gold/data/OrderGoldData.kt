package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/** The gold data of the order. */
open class OrderGoldData : Serializable

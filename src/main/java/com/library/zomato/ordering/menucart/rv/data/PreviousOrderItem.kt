package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

/** An item of a previous order. */
open class PreviousOrderItem : Serializable

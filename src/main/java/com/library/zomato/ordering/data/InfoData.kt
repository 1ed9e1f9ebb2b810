package com.library.zomato.ordering.data

import java.io.Serializable

/** An information line of the cart. */
open class InfoData : Serializable

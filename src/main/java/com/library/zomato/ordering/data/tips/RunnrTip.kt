package com.library.zomato.ordering.data.tips

import java.io.Serializable

/** The tip for the delivery partner in the cart. */
open class RunnrTip : Serializable

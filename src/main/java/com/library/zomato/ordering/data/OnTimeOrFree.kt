package com.library.zomato.ordering.data

import java.io.Serializable

/** The on-time-or-free (and priority delivery) offer of the cart. */
open class OnTimeOrFree : Serializable

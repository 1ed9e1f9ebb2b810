package com.library.zomato.ordering.data

import java.io.Serializable

/** The user's balance as the cart offers it. */
open class ZomatoBalanceData : Serializable

package com.library.zomato.ordering.data

import java.io.Serializable

/** An extra line of the priced cart (a charge or note the server adds to the bill). */
open class CalculateCartExtra : Serializable

package com.library.zomato.ordering.data

import java.io.Serializable

/** The membership benefits shown in the cart. */
open class ProBenefitsData : Serializable

package com.library.zomato.ordering.data

import java.io.Serializable

/** The promo code section of the cart (legacy form). */
open class PromoCodeData : Serializable

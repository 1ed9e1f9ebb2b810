package com.library.zomato.ordering.data

import java.io.Serializable

/** The promo code offer snippet of the cart. */
open class PromoCodeOfferData : Serializable

package com.library.zomato.ordering.data.kyc

import java.io.Serializable

/** A section under the cart items (gifting, number sharing, KYC notes). */
open class CartItemBottomSectionData : Serializable

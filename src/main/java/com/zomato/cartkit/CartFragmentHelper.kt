package com.zomato.cartkit

/** The carts' shared steps, under the name the gift card cart calls. */
typealias CartFragmentHelper = CartKitUtils

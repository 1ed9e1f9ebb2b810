package com.application.zomato.genericcart

/** The app's generic cart page is the cart kit's own. */
typealias GenericCartFragment = com.zomato.cartkit.genericcartV2.GenericCartFragment

package com.library.zomato.ordering.data

import java.io.Serializable

/** The cart's header row. */
open class CartHeaderItemData : Serializable {
    /** The header rows of the cart, as the priced cart carries them. */
    open class Container : Serializable
}

package com.library.zomato.ordering.menucart.rv.data.cart

import java.io.Serializable

/** A cart action the user took (its type and the value it set), sent back with the next pricing. */
data class ActionMappingData(
    val actionType: String? = null,
    val value: String? = null,
) : Serializable

package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/**
 * The gold plan the user picked for this cart: it is added to the order as its gold_membership
 * entry, and its [source] is sent with the calculate-cart request.
 */
class GoldPlanResult(
    val planId: Int = 0,
    val cost: Double = 0.0,
    val source: String? = null,
) : Serializable

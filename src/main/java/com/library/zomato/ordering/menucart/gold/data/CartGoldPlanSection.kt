package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/** The gold plan section of the cart. */
open class CartGoldPlanSection : Serializable

package com.library.zomato.ordering.menucart.tracking

import java.io.Serializable

/** Tracks the add-ons recommended in the cart. */
open class RecommendCartAddOnTrackHelper : Serializable

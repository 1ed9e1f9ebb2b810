package com.library.zomato.ordering.healthy.data

import java.io.Serializable

/** A dish's nutrition facts. */
open class NutritionData : Serializable

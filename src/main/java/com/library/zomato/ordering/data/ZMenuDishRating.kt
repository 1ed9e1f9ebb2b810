package com.library.zomato.ordering.data

import java.io.Serializable

/** A dish's rating. */
open class ZMenuDishRating : Serializable

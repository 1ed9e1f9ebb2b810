package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The favourites category of the menu: it holds [count] items now, and [isAdded] says the last
 * change added an item to the category [catId] (else removed one).
 */
open class FavoriteCategoryData(
    val count: Int = 0,
    val catId: String? = null,
    val isAdded: Boolean = false,
) : UniversalRvData, Serializable

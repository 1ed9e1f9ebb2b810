package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The favourites category of the menu. */
open class FavoriteCategoryData : UniversalRvData, Serializable

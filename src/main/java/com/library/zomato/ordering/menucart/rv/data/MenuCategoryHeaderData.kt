package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The header row of a menu category; [id] is the category's slug. */
open class MenuCategoryHeaderData(val id: String? = null) : UniversalRvData, Serializable

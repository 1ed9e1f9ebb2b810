package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The header row of a menu category that opens and closes; [id] is the category's slug. */
open class MenuExpandableCategoryHeaderData(val id: String? = null) : UniversalRvData, Serializable

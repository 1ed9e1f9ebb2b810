package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A menu item row. */
open class MenuItemData(
    val id: String? = null,
    val menuId: String? = null,
    val categoryId: String? = null,
    val name: String? = null,
    val price: Double = 0.0,
) : UniversalRvData, Serializable

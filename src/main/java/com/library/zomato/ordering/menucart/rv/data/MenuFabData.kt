package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.fab.MenuFab
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The rows of the menu's floating button list. */
data class MenuFabData(val items: List<MenuFab.FabListData>? = null) : UniversalRvData, Serializable

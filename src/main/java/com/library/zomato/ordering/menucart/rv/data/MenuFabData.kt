package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabListConfigData
import com.zomato.ui.atomiclib.data.tooltip.ToolTipConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The rows of the menu's floating button list. */
data class MenuFabData(
    val items: List<MenuFab.FabListData>? = null,
    /** The list's header: its title and subtitle. */
    val fabListConfigData: MenuFabListConfigData? = null,
    /** The tooltip shown by the button until the list is opened. */
    val tooltipConfig: ToolTipConfigData? = null,
) : UniversalRvData, Serializable

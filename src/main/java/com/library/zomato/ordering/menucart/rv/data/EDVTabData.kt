package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A group tab of the EDV combo sheet: the group's [index], its title and description (the item
 * picked, or the group's subtitle), a tick icon once picked, and its colours and state.
 */
class EDVTabData(
    val index: Int,
    val title: String?,
    val description: String?,
    val icon: String?,
    val checkedColor: ColorData?,
    val stateColor: ColorData?,
    val isActive: Boolean,
    val isSelected: Boolean,
) : UniversalRvData

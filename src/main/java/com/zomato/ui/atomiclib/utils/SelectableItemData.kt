package com.zomato.ui.atomiclib.utils

/** An item of a group ([groupId]) in which items are selected. */
interface SelectableItemData {
    var isSelected: Boolean?
    val groupId: String?
}

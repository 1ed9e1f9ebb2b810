package com.zomato.ui.atomiclib.utils

/** An item of an exclusive choice: its id, whether it is selected and whether it can be. */
interface SelectableItem {
    val id: String?
    var isSelected: Boolean?
    val isInactive: Boolean?
}

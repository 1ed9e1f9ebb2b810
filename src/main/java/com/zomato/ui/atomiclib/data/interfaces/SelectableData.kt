package com.zomato.ui.atomiclib.data.interfaces

/** An item that can be selected. */
interface SelectableData {
    var isSelected: Boolean?
}

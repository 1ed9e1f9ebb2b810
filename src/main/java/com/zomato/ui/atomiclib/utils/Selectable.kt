package com.zomato.ui.atomiclib.utils

/** An item that can be selected. */
interface Selectable {
    var isSelected: Boolean?
}

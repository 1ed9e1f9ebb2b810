package com.zomato.ui.atomiclib.data.interfaces

/** An item that toggles between selected and not. */
interface ToggleableData {
    var isSelected: Boolean?
}

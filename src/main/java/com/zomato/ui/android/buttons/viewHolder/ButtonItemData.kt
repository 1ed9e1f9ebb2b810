package com.zomato.ui.android.buttons.viewHolder

/** A button row of a list: its text and its state (0 idle, 1 in progress, 2 done). */
open class ButtonItemData(var text: String?) {
    var buttonState: Int = 0
}

package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

/** Data holding toggle buttons, found by id; [rightToggleButton] is the one on the right. */
interface ToggleButtonProvider {
    val rightToggleButton: ToggleButtonData?
    fun getToggleButton(id: String?): ToggleButtonData?
}

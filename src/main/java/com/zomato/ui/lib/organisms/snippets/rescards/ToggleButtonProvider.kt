package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

/** Data holding toggle buttons, found by id. */
interface ToggleButtonProvider {
    fun getToggleButton(id: String?): ToggleButtonData?
}

package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.lib.data.button.ToggleButtonData

/** Told when a toggle button (bookmark, favourite) is switched; [sourceId] names the snippet. */
interface ToggleInteraction {
    fun onToggleInteracted(data: ToggleButtonData?, sourceId: String)
}

package com.application.zomato.newRestaurant.view

import com.zomato.library.locations.utils.TooltipManager
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer

/** Hears the cart action row's tooltips: one the user dismissed is not shown again. */
class CartTooltipCallback : TooltipManager.ToolTipCallback {
    override fun onTooltipEvent(id: String?, event: String, data: ZTooltipDataContainer?) {
        if (event == "dismissed" && id != null) TooltipManager.markSeen(id)
    }
}

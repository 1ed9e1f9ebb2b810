package com.zomato.ui.atomiclib.data.tooltip

/** Data that carries a tooltip for its view. */
interface TooltipDataProvider {
    val toolTipDataContainer: ZTooltipDataContainer?
}

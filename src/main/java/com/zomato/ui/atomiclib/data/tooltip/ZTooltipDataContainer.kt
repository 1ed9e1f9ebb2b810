package com.zomato.ui.atomiclib.data.tooltip

import java.io.Serializable

/** A tooltip to show: the id of the view it anchors to, what it shows and how. */
data class ZTooltipDataContainer(
    val id: String?,
    val tooltipData: ZTooltipGenericData?,
    val configData: ToolTipConfigData?,
) : Serializable

package com.zomato.ui.atomiclib.data.tooltip

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** Where and how long a tooltip shows. */
data class ToolTipConfigData(
    val position: String? = null,
    val alignment: String? = null,
    val autoDismissTime: Long? = null,
    val offsetX: Int? = null,
    val offsetY: Int? = null,
    val bgColor: ColorData? = null,
    val arrowPosition: String? = null,
    val dismissOnTouchOutside: Boolean = false,
) : Serializable

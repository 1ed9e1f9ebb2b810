package com.zomato.ui.atomiclib.data.tooltip

import java.io.Serializable

/** A tooltip's type ("tooltip_type_1", ...) and its data. */
data class ZTooltipGenericData(val type: String?, val data: Any?) : Serializable

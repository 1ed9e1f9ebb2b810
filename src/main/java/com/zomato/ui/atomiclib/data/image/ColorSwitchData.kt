package com.zomato.ui.atomiclib.data.image

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A container's background sliding from [fromColor] to [toColor]. */
data class ColorSwitchData(
    var fromColor: ColorData? = null,
    var toColor: ColorData? = null
) : Serializable

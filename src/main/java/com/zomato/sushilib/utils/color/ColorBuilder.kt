package com.zomato.sushilib.utils.color

import android.content.Context
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** Builds a colour int from a palette name ([color], e.g. "red") and its shade ([tint], e.g. 500); 0 when unknown. */
class ColorBuilder(private val context: Context) {
    var color: String = ""
    var tint: Int = 0

    fun build(): Int = ViewUtils2.getColorFromData(context, ColorData(type = color, shade = tint.toString())) ?: 0
}

/** The same builder under the name the dining filter uses. */
typealias SushiColorBuilder = ColorBuilder

package com.zomato.ui.lib.snippets

import com.zomato.ui.atomiclib.data.ColorData

/** How a [GenericSeparatorView] draws: the line's [type] ("line", "dashed", ...), its colour and background. */
class SnippetConfigSeparatorType(val type: String?) {
    private var lineColor: ColorData? = null
    private var background: ColorData? = null

    fun getColorData(): ColorData? = lineColor

    fun setColorData(colorData: ColorData?) {
        lineColor = colorData
    }

    fun getBgColor(): ColorData? = background

    fun setBgColor(bgColor: ColorData?) {
        background = bgColor
    }
}

package com.zomato.ui.android.baseClasses

import android.graphics.Color

/**
 * How a screen wants the status bar: whether to recolour it, its icon shade, and its colour.
 */
data class StatusBarConfig(
    val changeColor: Boolean,
    val colorType: StatusBarColorType,
    val color: Int
) {
    /** The shade of the status bar behind the icons: LIGHT gets dark icons, DARK light ones. */
    enum class StatusBarColorType { LIGHT, DARK }

    companion object {
        @JvmField
        val TRANSPARENT = StatusBarConfig(true, StatusBarColorType.LIGHT, Color.TRANSPARENT)
    }
}

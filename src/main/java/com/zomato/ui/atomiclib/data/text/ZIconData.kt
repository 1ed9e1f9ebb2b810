package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

/**
 * What a [com.zomato.ui.atomiclib.atom.ZIconFontTextView] shows: a glyph (from an [IconData]'s
 * code, else [iconText]) with the data's colour, else the colour resource [iconColorRes].
 * Int.MIN_VALUE marks an unset colour or size.
 */
class ZIconData private constructor(
    val iconData: IconData?,
    val iconText: String?,
    val iconColorRes: Int,
    val iconSizeRes: Int,
    val bgColor: ColorData?,
    /** Drawn in the Roboto (text) face rather than the icon font. */
    val isRobotoFont: Boolean,
) {
    val code: String? get() = iconData?.code
    val color: ColorData? get() = iconData?.color

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(
            iconData: IconData? = null,
            iconText: String? = null,
            iconColor: Int = Int.MIN_VALUE,
            iconSize: Int = Int.MIN_VALUE,
            bgColor: ColorData? = null,
        ): ZIconData = ZIconData(iconData, iconText, iconColor, iconSize, bgColor, false)

        @JvmStatic
        fun robotoIconFont(iconData: IconData?): ZIconData =
            ZIconData(iconData, null, Int.MIN_VALUE, Int.MIN_VALUE, null, true)
    }
}

package com.zomato.ui.atomiclib.data.text

import android.content.Context
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** A server colour with a colour resource to fall back on when it names no known colour. */
class ZColorData private constructor(val colorData: ColorData?, val defaultColorRes: Int) {

    /** The server colour, else the default resource's colour (transparent when there is none). */
    fun getColor(context: Context): Int =
        ViewUtils2.getColorFromData(context, colorData)
            ?: if (defaultColorRes != 0) ContextCompat.getColor(context, defaultColorRes) else 0

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(colorData: ColorData?, defaultColorRes: Int = 0): ZColorData = ZColorData(colorData, defaultColorRes)

        @JvmStatic
        @JvmOverloads
        fun fromColorData(colorData: ColorData?, default: Int = 0): ZColorData = ZColorData(colorData, default)
    }
}

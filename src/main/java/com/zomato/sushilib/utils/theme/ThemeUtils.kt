package com.zomato.sushilib.utils.theme

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.application.zomato.R

/** Reads colours from the current theme. */
object ThemeUtils {

    /**
     * The colour that theme attribute [attr] names; a theme without it gives the kit's red 400 for
     * the accent shades, else black.
     */
    @JvmStatic
    fun getColorFromAttr(attr: Int, context: Context): Int {
        val value = TypedValue()
        if (context.theme.resolveAttribute(attr, value, true)) {
            return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
        }
        return ContextCompat.getColor(context, if (attr == R.attr.themeColor400 || attr == R.attr.themeColor500) R.color.sushi_red_400 else R.color.sushi_black)
    }

    @JvmStatic
    fun getThemeColor(attr: Int, context: Context): Int = getColorFromAttr(attr, context)
}

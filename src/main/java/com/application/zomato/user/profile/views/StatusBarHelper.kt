package com.application.zomato.user.profile.views

import android.graphics.Color
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.android.baseClasses.StatusBarColorHandler
import kotlin.math.abs

/**
 * Follows a collapsing header: [alpha] goes from 0 (expanded) to 1 (collapsed), and the host's
 * status bar takes [BASE_COLOR] at that alpha. The toolbar fades in with it.
 */
class StatusBarHelper(val toolbar: View?, val statusBarHandler: StatusBarColorHandler?) : AppBarLayout.OnOffsetChangedListener {

    var alpha: Float = 0f

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        alpha = if (range == 0) 0f else abs(verticalOffset).toFloat() / range
        toolbar?.background?.mutate()?.alpha = (alpha * 255).toInt()
        statusBarHandler?.setStatusBarColor(getStatusBarColor(blendColor(BASE_COLOR, alpha)))
    }

    companion object {
        const val BASE_COLOR = Color.WHITE

        /** The color at [alpha] over black, opaque. */
        @JvmStatic
        fun blendColor(color: Int, alpha: Float): Int {
            val a = alpha.coerceIn(0f, 1f)
            return Color.rgb((Color.red(color) * a).toInt(), (Color.green(color) * a).toInt(), (Color.blue(color) * a).toInt())
        }

        /** The status bar's color for a blended color: the color itself, opaque. */
        @JvmStatic
        fun getStatusBarColor(blended: Int): Int = blended or (0xFF shl 24)
    }
}

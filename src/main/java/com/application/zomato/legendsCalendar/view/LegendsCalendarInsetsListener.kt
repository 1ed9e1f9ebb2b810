package com.application.zomato.legendsCalendar.view

import android.os.Build
import android.view.View
import android.view.WindowInsets
import com.library.zomato.ordering.searchv14.SearchV14Fragment

/**
 * Window insets for the pages that [type] names. Type 2, the search page: its content starts
 * below the status bar, whose height the page keeps. Other pages take the insets as they come.
 */
class LegendsCalendarInsetsListener(private val target: Any, private val type: Int) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        when (type) {
            2 -> {
                val fragment = target as SearchV14Fragment
                @Suppress("DEPRECATION")
                val top = if (Build.VERSION.SDK_INT >= 30) insets.getInsets(WindowInsets.Type.statusBars()).top else insets.systemWindowInsetTop
                if (top > 0) fragment.statusBarHeight = top
                v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
            }
        }
        return insets
    }
}

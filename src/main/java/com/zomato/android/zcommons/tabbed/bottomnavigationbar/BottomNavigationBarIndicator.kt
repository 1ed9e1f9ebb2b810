package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The mark under the selected tab of the bottom bar; it is one tab wide and slides from tab to tab. */
class BottomNavigationBarIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var selectedPosition: Int = 0
        private set

    fun moveToPosition(position: Int, animate: Boolean) {
        selectedPosition = position
        val target = position * width.toFloat()
        if (animate) animate().translationX(target).setDuration(200L).start() else translationX = target
    }
}

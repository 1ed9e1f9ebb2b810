/*
 * Turns an app bar's raw offsets into three states and calls onStateChanged only when the state
 * differs from the last one, which starts as IDLE.
 */
package com.zomato.ui.atomiclib.atom

import com.google.android.material.appbar.AppBarLayout

/** Hears an app bar's offset and tells only when it becomes expanded, collapsed or in between. */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    var currentState: State = State.IDLE
        private set

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State)

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val range = appBarLayout?.totalScrollRange ?: 0
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // Offsets are zero or negative; with a scroll range of 300, an offset of -300 is
            // COLLAPSED and -120 is IDLE.
            Math.abs(verticalOffset) >= range -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }
}

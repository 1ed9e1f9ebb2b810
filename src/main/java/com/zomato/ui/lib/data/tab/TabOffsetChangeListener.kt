package com.zomato.ui.lib.data.tab

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Follows a page's app bar: [onExpanded] runs when it opens fully, [onCollapsed] when it leaves
 * that state; [currentState] tells which it is in. [contentView] and [adapter] are the page's
 * content and list under the bar.
 */
class TabOffsetChangeListener(
    val contentView: View,
    val adapter: UniversalAdapter?,
    private val onExpanded: () -> Unit,
    private val onCollapsed: () -> Unit,
) : AppBarStateChangeListener() {

    override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
        if (state == State.EXPANDED) onExpanded() else onCollapsed()
    }
}

/*
 * Lets callers reach the menu page's views and drive its stories panel (pausing, resuming,
 * refreshing and showing it) without holding the fragments.
 */
package com.library.zomato.ordering.menucart.communicator

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.library.zomato.ordering.nitro.menu.MenuButton

interface MenuCartView {
    fun getStoriesSnackbarContainer(): FrameLayout?
    fun animateStoriesPanel(action: Int)
    fun refreshStories(restart: Boolean)
    fun pauseStories()
    fun postStoriesRefresh()
    /**
     * Unlike pauseStories, in MenuCartViewImpl this also sets the pause flag, so refreshStories
     * will not resume the stories.
     */
    fun pauseStoriesWithFlag()
    fun showStories()
    fun resumeStories()
    fun getRootLayout(): ConstraintLayout?
    fun getSnackbarProgress(): FrameLayout?
    fun getMenuView(): View?
    fun getMenuButton(): MenuButton?
    fun getBottomContainer(): FrameLayout?
    fun setCurrentItem(position: Int)
}

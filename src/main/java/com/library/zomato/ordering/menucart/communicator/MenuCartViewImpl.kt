/*
 * Implements MenuCartView by reaching through a MenuFragmentProvider to the menu fragment for
 * views and to the menu stories fragment for playback. Every call looks the fragments up again and
 * does nothing, or returns null, when the provider or fragment is missing. Pausing comes in two
 * kinds: pauseStories only calls onPause, while pauseStoriesWithFlag also records isPaused, which
 * refreshStories reads and resumeStories clears.
 */
package com.library.zomato.ordering.menucart.communicator

import android.view.View
import android.widget.FrameLayout
import androidx.activity.PostedActionRunnable
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.views.MenuStoriesItemFragment
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class MenuCartViewImpl(val menuProvider: MenuFragmentProvider?) : MenuCartView {

    override fun getRootLayout(): ConstraintLayout? {
        return menuProvider?.getMenuFragment()?.getRootLayout()
    }

    override fun getSnackbarProgress(): FrameLayout? {
        // The snackbar progress and snackbar container views are found by id inside the menu
        // button, not on the root layout.
        return menuProvider?.getMenuFragment()?.getMenuButton()?.findViewById(R.id.snackbar_progress)
    }

    override fun getMenuButton(): MenuButton? {
        return menuProvider?.getMenuFragment()?.getMenuButton()
    }

    override fun getBottomContainer() = menuProvider?.getMenuFragment()?.getBottomContainer()

    override fun getStoriesSnackbarContainer(): FrameLayout? {
        return menuProvider?.getMenuFragment()?.getMenuButton()?.findViewById(R.id.fl_snackbar)
    }

    override fun animateStoriesPanel(action: Int) {
        menuProvider?.getMenuStoriesFragment()?.storiesView?.let {
            when {
                // Action 0 builds a 400 ms show animation; any other value, such as 1, builds a
                // 600 ms hide animation, and nothing starts when storiesView is null.
                action == 0 -> AnimatorUtil.getShowAnimator(it, 400L)
                else -> AnimatorUtil.getHideAnimator(it, 600L)
            }
        }?.start()
    }

    override fun refreshStories(restart: Boolean) {
        menuProvider?.getMenuStoriesFragment()?.let {
            if (restart) {
                // Schedules the same delayed action that postStoriesRefresh posts, 200 ms later.
                it.handler.postDelayed(PostedActionRunnable(it, 26), 200L)
                val itemFragment = it.childFragmentManager
                    .findFragmentByTag("MenuStoriesItemFragment") as? MenuStoriesItemFragment
                // Rebind every menu item row with a payload carrying its id
                itemFragment?.adapter?.items?.forEachIndexed { index, data ->
                    if (MenuCartHelper.isMenuItem(data)) {
                        // Passing a payload hands it to the adapter's bind step for just that row;
                        // the id is null when the row's item data cannot be read.
                        itemFragment?.adapter?.notifyItemChanged(
                            index,
                            MenuItemPayload(MenuCartHelper.getMenuItemData(data)?.id, 0)
                        )
                    }
                }
            }
            // A pause recorded by pauseStoriesWithFlag keeps the stories paused through a refresh.
            if (!it.isPaused) {
                it.onResume()
            }
        }
    }

    override fun postStoriesRefresh() {
        menuProvider?.getMenuStoriesFragment()?.let {
            it.handler.postDelayed(PostedActionRunnable(it, 26), 200L)
        }
    }

    override fun getMenuView(): View? = menuProvider?.getMenuFragment()?.menuView

    override fun pauseStories() {
        menuProvider?.getMenuStoriesFragment()?.onPause()
    }

    override fun resumeStories() {
        menuProvider?.getMenuStoriesFragment()?.let {
            // The flag and its change marker are set before syncPauseState and onResume run, so
            // both see the new state.
            it.isPaused = false
            it.pauseStateChanged = true
            it.syncPauseState()
            it.onResume()
        }
    }

    override fun pauseStoriesWithFlag() {
        menuProvider?.getMenuStoriesFragment()?.let {
            it.isPaused = true
            it.pauseStateChanged = true
            it.syncPauseState()
            it.onPause()
        }
    }

    override fun showStories() {
        menuProvider?.getMenuStoriesFragment()?.showStories(true)
    }

    override fun setCurrentItem(position: Int) {
        menuProvider?.getMenuStoriesFragment()?.setCurrentItem(position)
    }
}

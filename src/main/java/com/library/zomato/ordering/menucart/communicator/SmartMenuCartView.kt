package com.library.zomato.ordering.menucart.communicator

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.nitro.menu.MenuButton

/**
 * isMenuExpanded and isCheckoutVisible answer false rather than null when no menu fragment is
 * available. The view getters return null in that case.
 */
interface SmartMenuCartView {
    fun getRootLayout(): ConstraintLayout?
    fun getSnackbarProgress(): FrameLayout?
    fun getSnackbarContainer(): FrameLayout?
    fun getMenuView(): View?
    fun getMenuRootView(): View?
    fun getMenuButton(): MenuButton?
    fun getCheckoutButton(): MenuButton?
    fun getMenuFab(): MenuFab?
    fun isMenuExpanded(): Boolean
    fun isCheckoutVisible(): Boolean
    fun dismissFabMenu()
    fun showSmartMenu()
    fun expandSmartMenu()
    fun collapseSmartMenu()
    fun refreshCheckoutButton()
    fun getBottomContainer(): FrameLayout?
    fun isEnabled(): Boolean
    fun onCartClosed()
    /** The host views the smart menu hides while it shows: the menu's layout, its list, its bottom bar, its floating buttons, the tabs and the shadow over the menu. */
    fun getContainerView(): View?
    fun getPrimaryView(): View?
    fun getSecondaryView(): View?
    fun getTertiaryView(): View?
    fun getQuaternaryView(): View?
    fun getHeaderView(): View?
    fun getOverlayView(): View?
    /** Whether the menu list stays hidden when the smart menu closes. */
    fun isPrimaryViewLocked(): Boolean
    /** Puts the host's menu button back as the menu's cart state shows it. */
    fun resetViews()
}

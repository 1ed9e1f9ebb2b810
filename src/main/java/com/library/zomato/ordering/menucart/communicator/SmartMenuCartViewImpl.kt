/*
 * Implements SmartMenuCartView by looking up the menu fragment and the smart menu fragment through
 * the provider on each call, so nothing is cached and a missing fragment gives null, false or no
 * action. Menu views, buttons and checkout state come from the menu fragment, while opening,
 * expanding, collapsing and the floating menu go to the smart menu fragment. The header and
 * overlay views also need the provider to be a MenuFragment.MenuFragmentListener.
 */
package com.library.zomato.ordering.menucart.communicator

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.gold.views.UiActionRunnable
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.nitro.menu.MenuButton

class SmartMenuCartViewImpl(val provider: MenuAndSmartMenuProvider?) : SmartMenuCartView {

    override fun getRootLayout(): ConstraintLayout? {
        return provider?.getMenuFragment()?.getRootLayout()
    }

    override fun isCheckoutVisible(): Boolean {
        return provider?.getMenuFragment()?.isCheckoutVisible() ?: false
    }

    override fun refreshCheckoutButton() {
        val fragment = provider?.getMenuFragment()
        // Reads the view model's current checkout button data and hands it back to the fragment,
        // which receives null when the fragment or the data is absent.
        val cartModel = fragment?.viewModel?.getCheckoutButtonData()?.value
        fragment?.updateCheckoutButton(cartModel)
    }

    override fun isMenuExpanded(): Boolean {
        return provider?.getMenuFragment()?.isMenuExpanded() ?: false
    }

    override fun dismissFabMenu() {
        provider?.getSmartMenuFragment()?.let {
            // onClose is sent only while the floating menu is open, so a closed one is left alone.
            if (it.getFab().isOpen()) {
                it.getFab().stateListener?.onClose(null)
            }
        }
    }

    override fun showSmartMenu() {
        provider?.getSmartMenuFragment()?.let {
            // Schedules the layout pass first, then posts the follow-up action 100 ms later on the
            // fragment's handler.
            it.scheduleOnViewLayoutPostLayout()
            it.handler.postDelayed(UiActionRunnable(it, 5), 100L)
        }
    }

    override fun expandSmartMenu() {
        provider?.getSmartMenuFragment()?.setFullScreen(true)
    }

    /** Whether the screen shows the smart menu. */
    override fun isEnabled(): Boolean = provider?.getSmartMenuFragment() != null

    /** The smart menu takes the full screen again once the cart closes over it. */
    override fun onCartClosed() {
        expandSmartMenu()
    }

    override fun collapseSmartMenu() {
        // Exit tracking runs before the smart menu leaves full screen.
        provider?.getSmartMenuFragment()?.trackCartExit()
        provider?.getSmartMenuFragment()?.setFullScreen(false)
    }

    override fun getSnackbarProgress(): FrameLayout? {
        return provider?.getMenuFragment()?.getMenuButton()?.findViewById(R.id.snackbar_progress)
    }

    override fun getSnackbarContainer(): FrameLayout? {
        return provider?.getMenuFragment()?.getMenuButton()?.findViewById(R.id.fl_snackbar)
    }

    override fun getMenuView(): View? = provider?.getMenuFragment()?.menuView

    override fun getMenuRootView(): View? = provider?.getMenuFragment()?.getMenuRootView()

    override fun getMenuButton(): MenuButton? {
        return provider?.getMenuFragment()?.getMenuButton()
    }

    override fun getCheckoutButton(): MenuButton? {
        return provider?.getMenuFragment()?.getMenuButton()
    }

    override fun getMenuFab(): MenuFab? {
        return provider?.getMenuFragment()?.getMenuFab()
    }

    override fun getBottomContainer() = provider?.getMenuFragment()?.getBottomContainer()

    override fun getContainerView(): View? = provider?.getMenuFragment()?.getContainerLayout()

    /**
     * The primary to quaternary views map to the menu list, the bottom container, the menu
     * floating button and the fragment's getMenuFabV2 view.
     */
    override fun getPrimaryView(): View? = getMenuView()

    override fun getSecondaryView(): View? = getBottomContainer()

    override fun getTertiaryView(): View? = getMenuFab()

    override fun getQuaternaryView(): View? = provider?.getMenuFragment()?.getMenuFabV2()

    /**
     * Returns null unless the provider also implements MenuFragment.MenuFragmentListener.
     */
    override fun getHeaderView(): View? = (provider as? MenuFragment.MenuFragmentListener)?.getTabsLayout()

    override fun getOverlayView(): View? = (provider as? MenuFragment.MenuFragmentListener)?.getMenuShadowView()

    /** The menu list stays hidden while the menu page is gone. */
    override fun isPrimaryViewLocked(): Boolean = provider?.getMenuFragment()?.isAdded != true

    /**
     * Resetting is the same as refreshing the checkout button from the view model.
     */
    override fun resetViews() = refreshCheckoutButton()
}

/*
 * Applies the system top inset to five screens, chosen by kind, and returns the same insets object
 * it received. Kinds 0 and 2 pass the inset height to every attached fragment that implements
 * TopInsetListener. Kind 0 also spaces the toolbar and content. Kinds 1, 3 and the default only
 * pad their own views.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import android.view.WindowInsets
import com.application.zomato.R
import com.application.zomato.user.drawer.DrawerFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.interactions.TopInsetListener

class WindowInsetsHandler(private val target: Any, private val kind: Int) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        when (kind) {
            0 -> {
                val activity = target as ResMenuCartActivity
                val statusBarHeight = insets.systemWindowInsetTop
                activity.binding?.toolbar?.let {
                    ViewUtils2.updateSpacing(it, top = statusBarHeight)
                }
                activity.binding?.contentContainer?.let {
                    // Content sits below the inset plus the size_54 toolbar height. For example, a
                    // 63 px inset with a 147 px toolbar gives 210 px of top spacing.
                    val TOOLBAR_HEIGHT = ResourceUtils.getDimensionPixelSize(R.dimen.size_54)
                    ViewUtils2.updateSpacing(it, top = statusBarHeight + TOOLBAR_HEIGHT)
                }
                // Only fragments held directly by the support fragment manager are notified;
                // nested child fragments are not visited.
                val currentFragment = activity.getSupportFragmentManager().getFragments()
                for (fragment in currentFragment) {
                    if (fragment is TopInsetListener) {
                        fragment.onTopInsetChanged(statusBarHeight)
                    }
                }
            }
            1 -> {
                val drawerFragment = target as DrawerFragment
                // setPadding replaces all four sides, so any other padding on the toolbar becomes
                // zero.
                drawerFragment.toolbar?.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            }
            2 -> {
                val activity = target as GiftCardLandingPageActivity
                val statusBarHeight = insets.systemWindowInsetTop
                val currentFragment = activity.getSupportFragmentManager().getFragments()
                for (fragment in currentFragment) {
                    if (fragment is TopInsetListener) {
                        fragment.onTopInsetChanged(statusBarHeight)
                    }
                }
            }
            3 -> {
                val lobbyFragment = target as HCLobbyFragment
                // The toolbar and the content view each get the full inset as top padding.
                lobbyFragment.toolbar?.setPadding(0, insets.systemWindowInsetTop, 0, 0)
                lobbyFragment.contentView?.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            }
            else -> {
                val locationSearchFragment = target as LocationSearchFragment
                // A zero inset leaves the existing padding untouched instead of resetting it to
                // zero.
                if (insets.systemWindowInsetTop != 0) {
                    locationSearchFragment.binding.root.setPadding(0, insets.systemWindowInsetTop, 0, 0)
                }
            }
        }
        return insets
    }
}

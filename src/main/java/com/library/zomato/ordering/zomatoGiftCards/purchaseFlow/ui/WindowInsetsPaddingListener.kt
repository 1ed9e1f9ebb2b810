/*
 * Pads one of three screens' headers or toolbars by the window's top system inset each time insets
 * are dispatched, with the integer type choosing which target cast and branch run. Types 0 and 1
 * have their own branches, and every other value goes to the restaurant activity branch.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.view.View
import android.view.WindowInsets

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.ui.atomiclib.utils.setViewPadding
import com.zomato.ui.lib.organisms.snippets.interactions.TopInsetListener

class WindowInsetsPaddingListener(private val target: Any, private val type: Int) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        when (type) {
            // GIFT CART FRAGMENT
            0 -> {
                (target as GiftCartFragment).headerContainer?.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            }

            // LOCATION MAP FRAGMENT
            1 -> {
                // A zero inset leaves the map toolbar's padding untouched, unlike type 0, which
                // applies it even at 0. setPadding also zeroes the left, right and bottom padding.
                if (insets.systemWindowInsetTop != 0) {
                    (target as LocationMapFragment).binding.mapToolbar.setPadding(
                        0, insets.systemWindowInsetTop, 0, 0
                    )
                }
            }

            // RES PAGE ACTIVITY
            else -> {
                (target as RestaurantActivity).apply {
                    binding?.toolbar?.apply {
                        setViewPadding(top = insets.systemWindowInsetTop)
                    }
                    binding?.headerLayout?.apply {
                        // The header's padding is the inset plus the size_54 dimension, so a 24 px
                        // inset with a 150 px dimension gives 174 px.
                        setViewPadding(top = insets.systemWindowInsetTop + ResourceUtils.getDimensionPixelOffset(R.dimen.size_54))
                    }
                    apply {
                        supportFragmentManager.fragments.apply {
                            // Only fragments implementing TopInsetListener receive the raw top
                            // inset; the safe cast skips all others.
                            this.forEach {
                                (it as? TopInsetListener)?.onTopInsetChanged(insets.systemWindowInsetTop)
                            }
                        }
                    }
                }
            }
        }
        // The insets are returned unchanged rather than consumed.
        return insets
    }
}

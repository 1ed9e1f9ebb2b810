/*
 * Opens the restaurant activity, dispatches window insets to its root by hand and checks that the
 * toolbar takes the top inset as its top padding.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The restaurant page pads its toolbar below the status bar when the window's insets arrive. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RestaurantActivityTest {

    @Test
    fun theToolbarIsPaddedByTheTopInset() {
        val binding = Robolectric.buildActivity(RestaurantActivity::class.java).setup().get().binding!!
        // Only the top inset is non-zero, 64 pixels, so the padding checked can come from nothing
        // else.
        binding.root.dispatchApplyWindowInsets(
            android.view.WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(0, 64, 0, 0)).build())
        assertEquals(64, binding.toolbar!!.paddingTop)
    }
}

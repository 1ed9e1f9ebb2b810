/*
 * Checks OrderSDK's static entry points against a Robolectric activity. openMenu and openLogin are
 * seen only as the next intent that the activity's shadow records, and getMenuDeeplink is checked
 * as a plain string.
 */
package com.library.zomato.ordering.common

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.login.ZomatoActivity
import com.library.zomato.ordering.db.SavedCartIdentifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Ordering screens reach the menu, the login and the app's start through OrderSDK. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OrderSDKTest {

    @Test
    fun theMenuOpensWithItsRestaurantAndSourceAndTheLoginFromAnyOrderingScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The bundle's is_pickup flag must reach the started intent, next to res_id 7 and the
        // source string.
        OrderSDK.openMenu(7, activity, Bundle().apply { putBoolean("is_pickup", true) }, null, "dish_search")
        val menu = shadowOf(activity).nextStartedActivity
        assertEquals("com.library.zomato.ordering.menucart.views.MenuCartActivity", menu.component!!.className)
        assertEquals(listOf(7, "dish_search", true),
            listOf(menu.getIntExtra("res_id", 0), menu.getStringExtra("key_interaction_source"), menu.getBooleanExtra("is_pickup", false)))

        // nextStartedActivity takes the intent off the shadow's queue, so the menu intent is
        // already consumed and this reads the login intent.
        OrderSDK.getInstance().openLogin(activity, "home_bookmark")
        assertEquals(ZomatoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Passing false writes is_pickup=0, the cart identifier appears by its enum name, and
        // source comes last; the trailing null adds nothing to the link.
        assertEquals("foodapp://menu/7?is_pickup=0&cart_identifier=INSTANT_CART&source=showcase",
            OrderSDK.getMenuDeeplink(false, 7, SavedCartIdentifier.INSTANT_CART, "showcase", null))
    }
}

package com.application.zomato.newRestaurant.view

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.restaurant.RestaurantOpener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Endpoints
import testsupport.AppServerRule
import testsupport.await

/** The restaurant page's chrome that the page itself sets up: the header's expand icon, the status-bar inset, the search bar's focus. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ResMenuCartChromeTest {

    @get:Rule
    val server = AppServerRule()

    private fun openPage(): ResMenuCartActivity {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RestaurantOpener(caller, RestaurantCompact(id = 9, name = "Dosa Corner")).open()
        return Robolectric.buildActivity(ResMenuCartActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    @Test
    fun theExpandIconOpensTheCollapsedHeaderAtItsFirstSlot() {
        val page = openPage()
        page.setHeaderExpanded(2, false)
        assertEquals(-1, page.expandedHeaderIndex)

        page.binding!!.expandIcon.performClick()
        assertEquals(0, page.expandedHeaderIndex)
    }

    @Test
    fun theStatusBarInsetPushesTheToolbarAndTheContentDown() {
        val page = openPage()
        val insets = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 63, 0, 0)).build().toWindowInsets()!!
        page.binding!!.root.dispatchApplyWindowInsets(insets)

        assertEquals(63, page.binding!!.toolbar.paddingTop)
        assertEquals(63 + ResourceUtils.getDimensionPixelSize(R.dimen.size_54), page.binding!!.contentContainer.paddingTop)
    }

    @Test
    fun theSearchBarTakingFocusIsReportedWithTheRestaurant() {
        val page = openPage()
        val searchBar = page.binding!!.searchBar
        searchBar.onFocusChangeListener.onFocusChange(searchBar, true)

        val focused = { Endpoints.analyticsEvents.map { it.getAsJsonObject("payload") }.firstOrNull { it.get("ename")?.asString == "ResMenuSearchFocused" } }
        await { focused() != null }
        assertEquals("9", focused()!!.get("res_id").asString)
    }
}

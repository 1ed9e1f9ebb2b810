package com.application.zomato.newRestaurant.view

import android.os.Looper
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.restaurant.RestaurantOpener
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.NavigationHeader
import com.library.zomato.ordering.data.TabData
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.menucart.repo.StubMenuCartRepository
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Endpoints
import java.time.Duration
import testsupport.AppServerRule
import testsupport.await

/** The restaurant page's chrome that the page itself sets up: the header's expand icon, the status-bar inset, the search bar's focus, and the header, tabs and bottom navigation of its controller's master response. */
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

    private fun postMaster(page: ResMenuCartActivity, response: MasterApiResponseData) {
        (page.masterController as StubMenuCartRepository).masterResponseLiveData.value = Resource.success(response)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
    }

    private val fullResponse = MasterApiResponseData(
        navigationHeader = NavigationHeader(TextData("Dosa Corner")),
        navigationActions = NavigationActions(buttons = listOf(ButtonData().apply { text = "Menu" }, ButtonData().apply { text = "Reviews" })),
        tabsMetadata = TabsMetadata(listOf(TabData("reviews"), TabData("menu", true)))
    )

    @Test
    fun theMasterResponseTitlesTheHeaderOpensTheSelectedMenuTabAndFillsTheNavigation() {
        val page = openPage()
        postMaster(page, fullResponse)

        val binding = page.binding!!
        assertEquals("Dosa Corner", binding.expandedTitleView.text.toString())
        assertEquals("menu", page.viewModel?.selectedTabId)
        assertEquals(View.VISIBLE, binding.menuTabContainer.visibility)
        assertEquals(listOf("Menu", "Reviews"), listOf(binding.navContainer.button1, binding.navContainer.button2).map { it.title.text.toString() })
        assertEquals(View.GONE, binding.navContainer.button3.container.visibility)
    }

    @Test
    fun aLaterResponseWithoutTabsOrActionsHidesTheContentAndClearsTheNavigation() {
        val page = openPage()
        postMaster(page, fullResponse)
        postMaster(page, MasterApiResponseData())

        val binding = page.binding!!
        assertEquals(View.GONE, binding.contentView.visibility)
        assertEquals(View.GONE, binding.navContainer.root.visibility)
        assertNull(page.navigationActions)
    }
}

/*
 * Opens the restaurant page as a caller would, through RestaurantOpener from a plain
 * FragmentActivity, then checks its header, menu rows, cart, smart menu and navigation. Menus are
 * served from MenuCartEndpoints.menus, keyed by restaurant id and cleared after each test. An id
 * with no entry takes the error path. The helpers lay the decor view out at exactly 1080×1920, so
 * window positions can be compared with the bottom of the app bar. The master-response tests post
 * straight into the page's master controller LiveData.
 */
package com.application.zomato.newRestaurant.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.restaurant.RestaurantOpener
import com.google.gson.JsonParser
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.NavigationHeader
import com.library.zomato.ordering.data.TabData
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.menucart.repo.StubMenuCartRepository
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Endpoints
import server.MenuCartEndpoints
import java.time.Duration
import testsupport.AppServerRule
import testsupport.await

/** The restaurant page's chrome that the page itself sets up: the header's expand icon, the status-bar inset, the search bar's focus, and the header, tabs and bottom navigation of its controller's master response. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ResMenuCartChromeTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * Clearing after each test stops one test's menu from serving another that uses the same id.
     */
    @After
    fun clearMenus() = MenuCartEndpoints.menus.clear()

    /**
     * Defaults to id 9, the id the search-focus test expects in its event.
     */
    private fun openPage(resId: Int = 9): ResMenuCartActivity {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RestaurantOpener(caller, RestaurantCompact(id = resId, name = "Dosa Corner")).open()
        // The page is built from the intent the opener started, so it gets the restaurant the
        // opener packed.
        return Robolectric.buildActivity(ResMenuCartActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    /** Opens restaurant [resId]'s page on its menu of two dosas (the first with a size and a 3D model) and a sweet, loaded. */
    private fun openMenuPage(resId: Int): ResMenuCartActivity {
        // The key is the id as a string. Row order follows the JSON: Masala dosa, Rava dosa, then
        // Kesari.
        MenuCartEndpoints.menus["$resId"] = JsonParser.parseString(
            """{"restaurant":{"id":$resId,"name":"Dosa Corner"},"menu_info":{"currency":"₹","menus":[
              {"id":"m1","name":"Dosas","items":[{"id":"21","name":"Masala dosa","price":90.0,"ar_models_data":{"url":"dosa.glb"},
                "groups":[{"name":"Size","min":1,"max":1,"items":[{"id":"s1","name":"Regular"}]}]},{"id":"22","name":"Rava dosa","price":110.0}]},
              {"id":"m2","name":"Sweets","items":[{"id":"31","name":"Kesari","price":60.0}]}]}}"""
        ).asJsonObject
        val page = openPage(resId)
        // Waits until the menu's view model reports SUCCESS. peekContent reads the status without
        // consuming it.
        await { page.findMenuFragment()?.get(MenuFragmentViewModelImpl::class.java)?.resourceStatus?.value?.peekContent() == Resource.Status.SUCCESS }
        return page
    }

    /** Lays [page] out on a 1080×1920 screen. */
    private fun layOut(page: ResMenuCartActivity) {
        // Idling first lets posted view changes land before the measure pass.
        shadowOf(Looper.getMainLooper()).idle()
        page.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        page.window.decorView.layout(0, 0, 1080, 1920)
    }

    /**
     * The y coordinate of the view's top edge in window coordinates.
     */
    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    /**
     * The header's bottom edge: the app bar's top plus its height.
     */
    private fun headerBottom(page: ResMenuCartActivity) = page.binding!!.resMenuCartAppBarLayout.let { top(it) + it.height }

    /**
     * Lays the page out first so the list has attached children. Only rows the list has attached
     * are returned.
     */
    private fun rows(page: ResMenuCartActivity): List<View> {
        layOut(page)
        val list = page.findMenuFragment()!!.getBinding().recyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theRestaurantsNameAndFirstDishesShowInAndBelowTheHeaderWithNoMenuButtonYet() {
        val page = openMenuPage(41)
        val rows = rows(page)

        assertEquals(listOf("Masala dosa", "Rava dosa", "Kesari"), rows.map { it.text(R.id.title) })
        // The 110.0 price prints as the currency sign followed by 110, with no decimal part.
        assertEquals("₹110", rows[1].text(R.id.price))
        assertTrue(headerBottom(page) > 0)
        // The first row starts exactly at the header's bottom edge, with no gap or overlap.
        assertEquals(headerBottom(page), top(rows[0]))
        // All three rows fit within the 1920-pixel screen.
        assertTrue(top(rows[2]) + rows[2].height < 1920)
        // The menu button stays hidden while nothing has been added.
        assertEquals(View.GONE, page.findMenuFragment()!!.menuButton.visibility)
        // The header names the restaurant, white on the dark bar.
        val name = page.binding!!.restaurantNameToolbar
        assertEquals("Dosa Corner", name.text.toString())
        // The name must be visible, have width, and sit within the app bar's vertical span.
        assertTrue(name.isShown && name.width > 0 && top(name) >= top(page.binding!!.resMenuCartAppBarLayout) && top(name) + name.height <= headerBottom(page))
        assertEquals(android.graphics.Color.WHITE, name.currentTextColor)
    }

    @Test
    fun addedDishesShowOnTheMenuButtonWhichOpensTheirCartAndGoesOnceTheCartIsEmptied() {
        val page = openMenuPage(42)
        // With no item animator, rows rebind at once and keep their indexes between the clicks.
        page.findMenuFragment()!!.getBinding().recyclerView.itemAnimator = null
        // Rows 1, 2 and 1 add two Rava dosas and one Kesari: 110 × 2 + 60 = 280 over 3 items, as
        // the label checks.
        rows(page)[1].performClick()
        rows(page)[2].performClick()
        rows(page)[1].performClick()
        val button = page.findMenuFragment()!!.menuButton
        layOut(page)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("3 items | ₹280", (button.getChildAt(0) as TextView).text.toString())
        // The button sits below the last row and ends within the screen.
        assertTrue(button.width > 0 && top(button) > top(rows(page)[2]) && top(button) + button.height <= 1920)

        button.performClick()
        // A lambda, because the cart fragment appears only after the click.
        val cart = { page.supportFragmentManager.findFragmentByTag(page.cartFragmentTag()) as? BaseCartFragment }
        // Two distinct dishes give two cart rows. Layout runs on every poll so the rows get
        // attached.
        await { layOut(page); cart()?.getRecyclerView()?.childCount == 2 }
        assertTrue(top(cart()!!.getRecyclerView()) >= headerBottom(page))
        // One unit less at a time, each once the cart shows the last one's repricing.
        val list = cart()!!.getRecyclerView()
        // Each cart row's subtitle holds its quantity, so the sum is the total number of units.
        val units = { layOut(page); (0 until list.childCount).sumOf { list.getChildAt(it).text(R.id.subtitle).toInt() } }
        // Each tap lowers the first row. Waiting on the total ensures each repricing is shown
        // before the next tap.
        for (left in listOf(2, 1, 0)) {
            list.getChildAt(0).findViewById<View>(R.id.stepper_decrease).performClick()
            await { units() == left }
        }
        page.onBackPressed()
        // A second of looper time lets the cart close and the menu rebind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(View.GONE, button.visibility)
        // With the cart empty, every row shows Add again.
        assertEquals(listOf("Add", "Add", "Add"), rows(page).map { it.text(R.id.add_button) })
    }

    @Test
    fun theSmartMenuFromADishsArButtonShowsItsTopBarBelowTheHeader() {
        val page = openMenuPage(43)
        // Row 0 has a size group, so the tap opens the customization sheet.
        rows(page)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.supportFragmentManager.findFragmentByTag("MenuCustomizationFragment") as MenuCustomizationFragment
        sheet.recyclerView.measure(1080, 1920)
        sheet.recyclerView.layout(0, 0, 1080, 1920)
        // The AR button comes from the dish's model data and opens the smart menu.
        sheet.recyclerView.getChildAt(0).findViewById<View>(R.id.ar_button_container).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        layOut(page)
        val smartMenu = page.smartMenuFragment()!!.requireView()
        val title = smartMenu.findViewById<TextView>(R.id.title)
        assertEquals("Dosa Corner", title.text.toString())
        assertTrue(title.isShown && title.width > 0)
        // The smart menu starts exactly at the header's bottom edge.
        assertEquals(headerBottom(page), top(smartMenu))
        assertTrue(top(smartMenu.findViewById(R.id.backButton)) >= headerBottom(page))
        // The smart menu must be taller than 960 pixels, half the screen.
        assertTrue(smartMenu.height > 1920 / 2)
    }

    @Test
    fun aRestaurantWithoutAMenuShowsTheServersMessageBelowTheHeader() {
        // No menu is seeded for id 44, so loading ends in ERROR.
        val page = openPage(44)
        await { page.findMenuFragment()?.get(MenuFragmentViewModelImpl::class.java)?.resourceStatus?.value?.peekContent() == Resource.Status.ERROR }
        layOut(page)

        val message = page.findMenuFragment()!!.requireView().findViewById<TextView>(R.id.menu_no_content_text)
        assertEquals("This restaurant's menu is not available right now", message.text.toString())
        // The message must be visible and sit below the header.
        assertTrue(message.isShown && top(message) > headerBottom(page))
        assertEquals(View.GONE, page.findMenuFragment()!!.menuButton.visibility)
    }

    @Test
    fun theExpandIconOpensTheCollapsedHeaderAtItsFirstSlot() {
        val page = openPage()
        // Collapsing slot 2 leaves no slot expanded, which reads as -1.
        page.setHeaderExpanded(2, false)
        assertEquals(-1, page.expandedHeaderIndex)

        page.binding!!.expandIcon.performClick()
        // The icon opens the first slot, not the one collapsed above.
        assertEquals(0, page.expandedHeaderIndex)
    }

    @Test
    fun theStatusBarInsetPushesTheToolbarAndTheContentDown() {
        val page = openPage()
        // A top inset of 63 pixels, with the other sides zero.
        val insets = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 63, 0, 0)).build().toWindowInsets()!!
        page.binding!!.root.dispatchApplyWindowInsets(insets)

        assertEquals(63, page.binding!!.toolbar.paddingTop)
        // The content is pushed down by the inset plus the size_54 dimension.
        assertEquals(63 + ResourceUtils.getDimensionPixelSize(R.dimen.size_54), page.binding!!.contentContainer.paddingTop)
    }

    @Test
    fun theSearchBarTakingFocusIsReportedWithTheRestaurant() {
        val page = openPage()
        val searchBar = page.binding!!.searchBar
        // Calls the listener directly instead of moving focus.
        searchBar.onFocusChangeListener.onFocusChange(searchBar, true)

        // Analytics events carry their fields under payload, and the lookup matches on ename.
        val focused = { Endpoints.analyticsEvents.map { it.getAsJsonObject("payload") }.firstOrNull { it.get("ename")?.asString == "ResMenuSearchFocused" } }
        await { focused() != null }
        // The id is 9 from openPage's default, and it is reported as a string.
        assertEquals("9", focused()!!.get("res_id").asString)
    }

    private fun postMaster(page: ResMenuCartActivity, response: MasterApiResponseData) {
        (page.masterController as StubMenuCartRepository).masterResponseLiveData.value = Resource.success(response)
        // 150 ms of looper time lets any delayed handling of the response run.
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
        // Only two actions are given, so the third slot is hidden.
        assertEquals(View.GONE, binding.navContainer.button3.container.visibility)
    }

    @Test
    fun aLaterResponseWithoutTabsOrActionsHidesTheContentAndClearsTheNavigation() {
        val page = openPage()
        postMaster(page, fullResponse)
        // An empty response after the full one must undo what the full one set.
        postMaster(page, MasterApiResponseData())

        val binding = page.binding!!
        assertEquals(View.GONE, binding.contentView.visibility)
        assertEquals(View.GONE, binding.navContainer.root.visibility)
        // The page drops its stored actions along with the hidden navigation.
        assertNull(page.navigationActions)
    }
}

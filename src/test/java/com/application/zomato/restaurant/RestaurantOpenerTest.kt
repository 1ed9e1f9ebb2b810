/*
 * A Robolectric test that opens restaurant 9 through RestaurantOpener from a bare
 * FragmentActivity, then builds ResMenuCartActivity from the intent it started.
 * MenuCartEndpoints.menus supplies the menu JSON for id "9". The test waits for the menu
 * fragment's view model to reach SUCCESS, and checks the restaurant's name and the res_id form
 * field of the last /order/menu request. It then waits for the list's first row to show the dish.
 */
package com.application.zomato.restaurant

import androidx.fragment.app.FragmentActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.google.gson.JsonParser
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.commons.network.Resource
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import server.MenuCartEndpoints
import testsupport.waitFor

/** Opening a restaurant opens its page, whose menu is that restaurant's, asked of the server by its id. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RestaurantOpenerTest {

    @Before
    fun startServer() {
        AppServer.start()
    }

    @After
    fun stopServer() {
        // Clearing the menus keeps one test's menu from reaching the next.
        MenuCartEndpoints.menus.clear()
        AppServer.stop()
    }

    @Test
    fun theRestaurantsPageLoadsItsMenu() {
        // Keyed by the id as a string, matching the res_id "9" checked below.
        MenuCartEndpoints.menus["9"] = JsonParser.parseString(
            """{"restaurant":{"id":9,"name":"Dosa Corner"},"menu_info":{"currency":"₹","menus":[{"id":"m1","name":"Dosas","items":[{"id":"21","name":"Masala dosa","price":90.0}]}]}}"""
        ).asJsonObject
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RestaurantOpener(caller, RestaurantCompact(id = 9, name = "Dosa Corner")).open()
        // Robolectric records the intent instead of launching, so the page is built from it.
        val intent = shadowOf(caller).nextStartedActivity

        val page = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).setup().get()
        // A lambda, so each call looks up the fragment and its view model afresh; either is null
        // until the page has made it.
        val model = { page.findMenuFragment()?.get(MenuFragmentViewModelImpl::class.java) }
        waitFor { model()?.resourceStatus?.value?.peekContent() == Resource.Status.SUCCESS }
        assertEquals(Resource.Status.SUCCESS, model()?.resourceStatus?.value?.peekContent())
        assertEquals("Dosa Corner", model()!!.menuRepo.restaurant?.name)
        // last picks the latest request to that path, in case the menu is requested more than
        // once.
        assertEquals("9", AppServer.received.last { it.path == "/order/menu" }.form["res_id"])
        // The page draws the menu, its dish in the first row.
        waitFor { page.findMenuFragment()!!.getBinding().recyclerView.childCount > 0 }
        // A non-zero height shows the fragment was laid out, not just created.
        assertTrue(page.findMenuFragment()!!.requireView().height > 0)
        assertEquals("Masala dosa", page.findMenuFragment()!!.getBinding().recyclerView.getChildAt(0)
            .findViewById<android.widget.TextView>(com.application.zomato.R.id.title).text.toString())
    }
}

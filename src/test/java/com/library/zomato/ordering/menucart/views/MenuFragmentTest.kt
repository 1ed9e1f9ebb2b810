/*
 * Hosts MenuFragment in a bare FragmentActivity that hands the fragment a fixed MenuCartInitModel,
 * and runs it against the in-process server set up by AppServerRule. MenuCartEndpoints.menus
 * decides which restaurants have a menu: the test starts with none for 77, waits for the view
 * model to report ERROR, then stores a menu and clicks retry, waiting for SUCCESS. clearMenus
 * empties that map after each test so a stored menu cannot reach another test.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.google.gson.JsonParser
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.utils.ViewModelHolder
import com.zomato.commons.network.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.MenuCartEndpoints
import testsupport.AppServerRule

/** The menu page loads its restaurant's menu and shows its items; a menu that cannot be had shows why, and retry loads it again. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MenuFragmentTest {

    /** A screen handing its init model to the menu, as MenuCartActivity does. */
    class Host : FragmentActivity(), ViewModelHolder {
        /**
         * The 77 here is the same restaurant id the test later stores the menu under as "77".
         */
        val initModel = MenuCartInitModel(
            77, OrderType.DELIVERY, false, 0, 0, "test", false, false, true, false, false, null,
            null, null, false, "₹", "INR", false, DeliveryFlowType.DEFAULT, 1, null, null, null
        )

        /**
         * Only a request for MenuCartInitModel is answered; every other class gets null. The cast
         * to T is unchecked, hence the suppression.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(modelClass: Class<T>): T? = if (modelClass == MenuCartInitModel::class.java) initModel as T else null
    }

    @get:Rule
    val server = AppServerRule()

    @After
    fun clearMenus() = MenuCartEndpoints.menus.clear()

    /**
     * Polls for up to 10 seconds, idling the main looper on each pass so pending work is delivered
     * before the status is read, and sleeping 10 ms between passes; on timeout it fails with an
     * AssertionError naming the awaited status.
     */
    private fun awaitStatus(model: MenuFragmentViewModelImpl, status: Resource.Status) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (model.resourceStatus.value?.peekContent() == status) return
            Thread.sleep(10)
        }
        throw AssertionError("menu never reached $status")
    }

    @Test
    fun aMissingMenuShowsItsErrorAndRetryLoadsTheMenu() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = MenuFragment()
        // commitNow attaches the fragment at once, so its view model can be fetched on the next
        // line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "MenuFragment").commitNow()
        val model = fragment.get(MenuFragmentViewModelImpl::class.java)!!
        awaitStatus(model, Resource.Status.ERROR)
        val view = fragment.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.menu_no_content).visibility)
        assertEquals("This restaurant's menu is not available right now", view.findViewById<TextView>(R.id.menu_no_content_text).text.toString())

        // The menu is stored only after the first load has failed, so the SUCCESS below can come
        // only from the retry fetching it again.
        MenuCartEndpoints.menus["77"] = JsonParser.parseString(
            """{"restaurant":{"id":77,"name":"Roll Point"},"menu_info":{"currency":"₹","menus":[{"id":"m1","name":"Rolls","items":[{"id":"11","name":"Paneer roll","price":120.0}]}]}}"""
        ).asJsonObject
        view.findViewById<View>(R.id.menu_retry).performClick()
        awaitStatus(model, Resource.Status.SUCCESS)
        assertEquals(View.GONE, view.findViewById<View>(R.id.menu_no_content).visibility)
        assertEquals("Paneer roll", model.menuRepo.menuMap["11"]?.name)
        assertEquals("Roll Point", model.menuRepo.restaurant?.name)
        val list = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.menu_recycler_view)
        shadowOf(Looper.getMainLooper()).idle()
        // Exact 1080x1920 specs give the list real bounds so its rows get laid out as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("Paneer roll", row.findViewById<TextView>(R.id.title).text.toString())
        // Price 120.0 with currency "₹" is shown without decimals as "₹120".
        assertEquals("₹120", row.findViewById<TextView>(R.id.price).text.toString())
    }
}

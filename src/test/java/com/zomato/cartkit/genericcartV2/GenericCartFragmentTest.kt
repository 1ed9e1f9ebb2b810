/*
 * Hosts GenericCartFragment in an AppCompatActivity, giving it a GenericCartInitModel under
 * init_model, and runs it against the server from AppServerRule. GenericCartEndpoints records
 * placed orders, and AppServer.received records the cart requests. Each test waits for the first
 * load to show the empty-cart header, then seeds the view model's requestParams with order lines.
 * It then delivers a location through onActivityResult, so the cart is fetched again with that
 * location in the request body. The order is placed through a button or through the static
 * handleAction. The tests check the recorded total, the toast that follows and, for an empty cart,
 * the refusal dialog.
 */
package com.zomato.cartkit.genericcartV2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import server.GenericCartEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/**
 * The cart kit's generic cart (no screen of the app opens it, so the test hosts it as a full page with its
 * "init_model"): the cart comes from the server, a picked location fetches it again for that place, and its
 * button places the order, which stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GenericCartFragmentTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * The default controller is created, given AppTheme, then started and resumed before the
     * fragment is added. commitNow attaches the fragment at once, and idling runs the work its
     * start posted.
     */
    private fun show(controller: ActivityController<AppCompatActivity> = Robolectric.buildActivity(AppCompatActivity::class.java).create().apply { get().setTheme(R.style.AppTheme) }.start().resume()): GenericCartFragment {
        val activity = controller.get()
        val fragment = GenericCartFragment().apply {
            arguments = Bundle().apply { putSerializable("init_model", GenericCartInitModel("fullPage", "events", "p=1")) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * Only requests to the cart path count. Tests read the last one to see the body the latest
     * fetch sent.
     */
    private fun cartRequests() = AppServer.received.filter { it.path == "/gw/generic_cart" }

    @Test
    fun aPickedLocationFetchesTheCartAgainAndItsOrderStaysUnpaid() {
        val fragment = show()
        val binding = fragment.binding!!
        // The first fetch returns an empty cart, and its header is the signal that loading has
        // finished.
        waitFor { binding.headerTitle.text.toString() == "Your cart is empty" }
        assertEquals("Your cart is empty", binding.headerTitle.text.toString())

        // requestParams is mutable view model state, so lines put here before the location arrives
        // go out with the refetch. Two passes at 100.0 make a total of 200.0.
        fragment.getViewModel().requestParams["order"] = listOf(mapOf("id" to "t1", "name" to "Pass", "unit_price" to 100.0, "quantity" to 2))
        val place = ZomatoLocation().apply { entityId = 7; entityLatitude = 12.5; entityLongitude = 77.5 }
        // The result carries a ZomatoLocation under extra_zomato_location. Its entity id 7 must
        // show up in the location object of the next cart request.
        fragment.onActivityResult(17011, Activity.RESULT_OK, Intent().putExtra("extra_zomato_location", place))
        waitFor { binding.headerTitle.text.toString() == "Cart (events)" }
        assertEquals("Cart (events)", binding.headerTitle.text.toString())
        assertEquals(7, cartRequests().last().json.getAsJsonObject("location").get("entity_id").asInt)
        assertEquals(1, fragment.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.footerContainer.visibility)
        // The header keeps to its title: the list and the footer share the rest of the page.
        binding.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        binding.rootView.layout(0, 0, 1080, 1920)
        // The list must be taller than the header, and the bottom container must end inside the
        // sheet, so the footer is not pushed off the page.
        assertTrue(binding.recyclerView.height > binding.headerView.height)
        assertTrue(binding.bottomContainer.bottom <= binding.sheetContainer.height)
        assertEquals("Place order", binding.proceedButton.text.toString())

        binding.proceedButton.performClick()
        // Both the recorded order and a toast are awaited, because the toast follows the order
        // call.
        waitFor { GenericCartEndpoints.orders.isNotEmpty() && ShadowToast.getTextOfLatestToast() != null }
        // Each recorded order value pairs the cart's type with its total: one line of 2 × 100.0
        // gives events to 200.0.
        assertEquals(listOf("events" to 200.0), GenericCartEndpoints.orders.values.toList())
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast())
        // The unpaid order leaves the page open instead of finishing the activity.
        assertEquals(false, fragment.requireActivity().isFinishing)
    }

    @Test
    fun aLocationPickedAfterTheScreenTurnsFetchesTheCartForThatPlace() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create().apply { get().setTheme(R.style.AppTheme) }.start().resume()
        show(controller)
        // recreate destroys the activity and its fragment. The restored fragment is looked up
        // again, so the result goes to the live instance.
        controller.recreate()
        val fragment = controller.get().supportFragmentManager.findFragmentById(android.R.id.content) as GenericCartFragment
        waitFor { fragment.binding?.headerTitle?.text.toString() == "Your cart is empty" }
        fragment.onActivityResult(17011, Activity.RESULT_OK, Intent().putExtra("extra_zomato_location", ZomatoLocation().apply { entityId = 9 }))
        // Only a request whose body has a location shows that the restored fragment handled the
        // result, and that request must carry entity 9.
        waitFor { cartRequests().any { it.json.has("location") } }
        assertEquals(9, cartRequests().last { it.json.has("location") }.json.getAsJsonObject("location").get("entity_id").asInt)
    }

    @Test
    fun theButtonBesideTheTotalPlacesTheOrderAndTheFooterShowsNoBlankCheckBox() {
        val fragment = show()
        val binding = fragment.binding!!
        waitFor { binding.headerTitle.text.toString() == "Your cart is empty" }
        // Two lines give 2 × 100.0 + 1 × 50.0 = 250.0, which the total view shows with two
        // decimals as 250.00.
        fragment.getViewModel().requestParams["order"] = listOf(
            mapOf("id" to "t1", "name" to "Pass", "unit_price" to 100.0, "quantity" to 2),
            mapOf("id" to "t2", "name" to "Parking", "unit_price" to 50.0, "quantity" to 1),
        )
        fragment.onActivityResult(17011, Activity.RESULT_OK, Intent().putExtra("extra_zomato_location", ZomatoLocation().apply { entityId = 7 }))
        val total = binding.dineActionButton
        waitFor { total.titleView.text.toString() == "Total 250.00" }
        assertEquals("Total 250.00", total.titleView.text.toString())
        assertEquals("Place order", total.button.text.toString())
        // The server names no location footer, so its check box stays hidden rather than showing unlabelled.
        assertEquals(View.GONE, fragment.locationHelper!!.checkBox.visibility)

        total.button.performClick()
        waitFor { GenericCartEndpoints.orders.isNotEmpty() && ShadowToast.getTextOfLatestToast() != null }
        assertEquals(listOf("events" to 250.0), GenericCartEndpoints.orders.values.toList())
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEmptyCartsOrderIsRefusedInADialog() {
        val fragment = show()
        waitFor { fragment.binding!!.headerTitle.text.toString() == "Your cart is empty" }
        // handleAction is called directly with the place_order type while the cart is still empty,
        // without going through any button.
        GenericCartFragment.handleAction(fragment, com.zomato.ui.atomiclib.data.action.ActionItemData("place_order", null), null, 0, null, 14)
        waitFor { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        val refusal = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("the cart is empty", refusal.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // The refusal means no order reached the server.
        assertEquals(0, GenericCartEndpoints.orders.size)
    }
}

/*
 * Hosts CartFullPageFragment in a Host activity that hands out a MenuCartSharedModelImpl through
 * ViewModelHolder, seeds the store's selectedItems and checks what the cart screen shows after
 * AppServer prices it. Each test opens the fragment in FOREGROUND mode and waits with awaitIdle
 * until the rows and the view model's loadingLD settle. It then acts through view clicks or the
 * view model and checks views, the store, AppServer.received, dialogs and toasts. Entries in the
 * MenuCartEndpoints tables (menus, unavailableItems, closedRestaurants) are set before the pricing
 * they should affect. The store is shared: the screen writes quantity changes and removals back
 * into it.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.library.zomato.ordering.utils.ViewModelHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.AppServer
import server.MenuCartEndpoints
import testsupport.AppServerRule

/** The cart screen prices its host's cart through the stand-in server and shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CartFragmentTest {

    /** A screen holding the menu state, as MenuCartActivity hands it to its cart. */
    open class Host : FragmentActivity(), ViewModelHolder {
        /**
         * The 42 here is the key that tests use in MenuCartEndpoints.menus, in unavailableItems
         * (as 42:12) and in closedRestaurants.
         */
        val store = MenuCartSharedModelImpl(
            MenuCartInitModel(42, OrderType.DELIVERY, false, 0, 0, "test", false, false, true, false, false, null,
                null, null, false, "₹", "INR", false, DeliveryFlowType.DEFAULT, 1, null, null, null)
        )

        /**
         * Answers only MenuCartRepo requests, with the store, and returns null for every other
         * class; CartHeaderTest.Host extends this and adds a CartRepo.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(modelClass: Class<T>): T? = if (modelClass == MenuCartRepo::class.java) store as T else null
    }

    @get:Rule
    val server = AppServerRule()

    /**
     * Builds a selected dish priced per unit; the screen's row shows quantity × unitCost, so 2 at
     * 120.0 shows as 240.
     */
    private fun dish(id: String, name: String, quantity: Int, unitCost: Double) = OrderItem().apply {
        item_id = id
        item_name = name
        this.quantity = quantity
        unit_cost = unitCost
    }

    /**
     * Unlike a check-first loop, this idles the main looper before each check so posted LiveData
     * values are applied, returns as soon as [until] holds and throws after 10 seconds.
     */
    private fun awaitIdle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("cart not shown")
    }

    /**
     * commitNow attaches the fragment synchronously, so its view exists on return. The
     * BaseCartFragment return type keeps the tests on the base class's accessors.
     */
    private fun open(host: Host): BaseCartFragment {
        val fragment = CartFullPageFragment().apply {
            arguments = Bundle().apply { putSerializable("cart_mode", CartMode.FOREGROUND) }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theOpenedCartShowsEachPricedDishAndTheTotal() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.store.selectedItems["11"] = arrayListOf(dish("11", "Paneer roll", 2, 120.0))
        host.store.selectedItems["12"] = arrayListOf(dish("12", "Lassi", 1, 80.0))
        // The menu entry gives the restaurant a name for the page header.
        MenuCartEndpoints.menus["42"] = com.google.gson.JsonParser.parseString("""{"restaurant":{"id":42,"name":"Roll Point"}}""").asJsonObject
        val fragment = open(host)
        // Waiting on loadingLD as well as the row count keeps the assertions from reading a screen
        // that is still loading.
        awaitIdle { fragment.getRecyclerView().childCount == 2 && fragment.viewModel?.loadingLD?.value == false }

        // The row texts are sorted, so the assertion does not depend on the order in which the
        // adapter lays the rows out.
        val rows = (0 until 2).map { i ->
            val row = fragment.getRecyclerView().getChildAt(i)
            listOf(row.findViewById<TextView>(R.id.title).text, row.findViewById<TextView>(R.id.price).text).joinToString(" ")
        }.sorted()
        // 2 × 120.0 = 240 and 1 × 80.0 = 80; their sum, 320, is the grand total below, and 2 + 1 =
        // 3 is the item count in the header.
        assertEquals(listOf("Lassi 80", "Paneer roll 240"), rows)
        val footer = fragment.requireView().findViewById<TextView>(R.id.footer_text)
        assertEquals(View.VISIBLE, footer.visibility)
        assertEquals("Grand total ₹320", footer.text.toString())
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.progress_bar_container).visibility)
        // The page header names the restaurant and what the cart holds.
        assertEquals("Roll Point", fragment.requireView().findViewById<TextView>(R.id.cart_page_header_title).text.toString())
        assertEquals("3 items", fragment.requireView().findViewById<TextView>(R.id.cart_page_header_subtitle).text.toString())
    }

    @Test
    fun theStepperRepricesTheDishAndEmptyingTheCartShowsItEmpty() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.store.selectedItems["11"] = arrayListOf(dish("11", "Paneer roll", 1, 120.0))
        val fragment = open(host)
        val recycler = fragment.getRecyclerView()
        // With one dish the recycler settles at a single row.
        awaitIdle { recycler.childCount == 1 && fragment.viewModel?.loadingLD?.value == false }
        // A cart with dishes shows its checkout button, which glows to draw the eye.
        assertEquals(View.VISIBLE, fragment.getCartButton().visibility)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.cart_button_glow).visibility)

        // The stepper writes back into the shared store: one increase makes quantity 2 and the
        // price 2 × 120 = 240.
        recycler.getChildAt(0).findViewById<View>(R.id.stepper_increase).performClick()
        awaitIdle { recycler.getChildAt(0).findViewById<TextView>(R.id.price).text == "240" }
        assertEquals("2", recycler.getChildAt(0).findViewById<TextView>(R.id.subtitle).text)
        assertEquals(2, host.store.selectedItems["11"]!![0].quantity)
        // Within the glow's cooldown the repriced cart's button shows without glowing again.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.cart_button_glow).visibility)

        // A lambda, so each call counts AppServer.received again, letting the test compare counts
        // before and after the decreases.
        val cartRequests = { AppServer.received.count { "/order/cart/" in it.path } }
        val requests = cartRequests()
        recycler.getChildAt(0).findViewById<View>(R.id.stepper_decrease).performClick()
        awaitIdle { recycler.getChildAt(0).findViewById<TextView>(R.id.price).text == "120" }
        // This second decrease takes the quantity from 1 to 0. Only the first decrease (2 to 1) is
        // priced, which shows below as requests + 1.
        recycler.getChildAt(0).findViewById<View>(R.id.stepper_decrease).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The emptied cart is not sent for pricing: it shows as empty at once.
        assertEquals(requests + 1, cartRequests())
        // The emptied dish's key is removed from selectedItems rather than kept at quantity 0.
        assertEquals(null, host.store.selectedItems["11"])
        assertEquals(0, fragment.getUniversalAdapter().itemCount)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.no_content_view).visibility)
        assertEquals(View.GONE, fragment.getCartButton().visibility)
    }

    @Test
    fun cartActionsAndCartModesRepriceOnlyWhenTheyShould() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.store.selectedItems["11"] = arrayListOf(dish("11", "Paneer roll", 1, 120.0))
        val fragment = open(host)
        val model = fragment.viewModel!!
        awaitIdle { model.loadingLD.value == false }
        // Counts only requests ending in /order/cart/build, so other cart requests do not affect
        // the comparisons.
        val builds = { AppServer.received.count { it.path.endsWith("/order/cart/build") } }
        val before = builds()

        // refresh_cart causes one build, and the unknown action is expected to cause none, so
        // after both the count is before + 1.
        model.handleAction(ActionItemData("refresh_cart"), null)
        awaitIdle { model.loadingLD.value == false }
        model.handleAction(ActionItemData("unknown_action"), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, builds())

        // Sent to the background the cart is only kept; brought back it is priced again.
        fragment.setCartMode(CartMode.BACKGROUND)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, builds())
        fragment.setCartMode(CartMode.FOREGROUND)
        // Coming back to the foreground brings the count to before + 2, and loadingLD has to
        // settle before the next action.
        awaitIdle { builds() == before + 2 && model.loadingLD.value == false }
        assertFalse(host.isFinishing)

        // isFinishing was checked false just above, so this action is the step that finishes the
        // host.
        model.handleAction(ActionItemData("dismiss_page"), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.isFinishing)
    }

    @Test
    fun checkoutPlacesTheOrderAndItsUnpaidPaymentShowsAsNotCompleted() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.store.selectedItems["11"] = arrayListOf(dish("11", "Paneer roll", 1, 120.0))
        val fragment = open(host)
        val checkout = fragment.requireView().findViewById<View>(R.id.checkout_button)
        // Checkout starts disabled and is expected to become enabled only after the first pricing
        // completes.
        assertFalse(checkout.isEnabled)
        awaitIdle { checkout.isEnabled }

        checkout.performClick()
        // The click places the order and runs its payment; the order's server state ends as unpaid
        // with retry reported, and the screen shows the dialog.
        awaitIdle { ShadowDialog.getLatestDialog() is ZomatoDialogSnippet }

        val dialog = ShadowDialog.getLatestDialog() as ZomatoDialogSnippet
        assertEquals("Payment not completed", dialog.titleView.text.toString())
        assertEquals("unpaid", AppServer.state["order.ord_1"])
        assertEquals("retry", AppServer.state["order.ord_1.reported"])
    }

    @Test
    fun outOfStockItemsAreOfferedForRemovalAndRemovingThemRepricesTheRest() {
        // Entries take the form restaurant:item, so 42:12 marks dish 12 of restaurant 42 as out of
        // stock for the first pricing.
        MenuCartEndpoints.unavailableItems.add("42:12")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.store.selectedItems["11"] = arrayListOf(dish("11", "Paneer roll", 1, 120.0))
        host.store.selectedItems["12"] = arrayListOf(dish("12", "Lassi", 1, 80.0))
        val fragment = open(host)
        awaitIdle { (ShadowDialog.getLatestDialog() as? ZomatoDialogSnippet)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as ZomatoDialogSnippet
        assertEquals("Items unavailable", dialog.titleView.text.toString())

        // Cleared before confirming, so the repricing of the remaining dish meets no unavailable
        // item.
        MenuCartEndpoints.unavailableItems.clear()
        dialog.positiveButton.performClick()
        awaitIdle { fragment.getRecyclerView().childCount == 1 && fragment.viewModel?.loadingLD?.value == false }
        assertFalse(dialog.isShowing)
        assertEquals(null, host.store.selectedItems["12"])
        // Only the 1 × 120.0 roll remains, giving a total of 120.
        assertEquals("Grand total ₹120", fragment.requireView().findViewById<TextView>(R.id.footer_text).text.toString())
    }

    @Test
    fun aCartThatCannotBePricedIsCoveredAndItsRetryPricesItOnceTheServerAnswers() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.store.selectedItems["11"] = arrayListOf(dish("11", "Paneer roll", 1, 120.0))
        // With the server stopped before opening, the first pricing fails and cart_overlay covers
        // the hidden list.
        AppServer.stop()
        val fragment = open(host)
        val overlay = fragment.requireView().findViewById<View>(R.id.cart_overlay)
        awaitIdle { overlay.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.getRecyclerView().visibility)

        AppServer.start()
        // single() fails the test unless the overlay holds exactly one view with the text Retry.
        val retry = ArrayList<View>().also { overlay.findViewsWithText(it, "Retry", View.FIND_VIEWS_WITH_TEXT) }.single()
        retry.performClick()
        awaitIdle { fragment.getRecyclerView().childCount == 1 && fragment.viewModel?.loadingLD?.value == false }
        assertEquals(View.GONE, overlay.visibility)
        assertEquals(View.VISIBLE, fragment.getRecyclerView().visibility)
    }

    @Test
    fun aRefusedRepricingToastsTheServersMessageAndKeepsTheLastPricedCart() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.store.selectedItems["11"] = arrayListOf(dish("11", "Paneer roll", 1, 120.0))
        val fragment = open(host)
        val recycler = fragment.getRecyclerView()
        awaitIdle { recycler.childCount == 1 && fragment.viewModel?.loadingLD?.value == false }

        // The restaurant stops taking orders; applying the credits prices the cart again, and the server refuses it.
        MenuCartEndpoints.closedRestaurants += "42"
        // This repricing goes to /order/cart/calculate, which the assertion below checks, while
        // the screen's first load goes to build.
        fragment.viewModel!!.onImageTextType15V2ActionClick(null)
        awaitIdle { ShadowToast.getTextOfLatestToast() == "This restaurant is not accepting orders right now" }
        assertTrue(AppServer.received.any { it.path == "/order/cart/calculate" })
        // The row still shows the 120 from before the refusal, and no overlay covers the list.
        assertEquals("120", recycler.getChildAt(0).findViewById<TextView>(R.id.price).text.toString())
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.cart_overlay).visibility)
    }

    @Test
    fun aClosedRestaurantsCartShowsTheServersReason() {
        // Closed before the screen opens, so the first request, the build, is the one refused.
        MenuCartEndpoints.closedRestaurants += "42"
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.store.selectedItems["11"] = arrayListOf(dish("11", "Paneer roll", 1, 120.0))
        open(host)
        awaitIdle { ShadowToast.getTextOfLatestToast() == "This restaurant is not accepting orders right now" }
        // The build is still the last request received, so nothing further is sent after the
        // refusal.
        assertEquals("/order/cart/build", AppServer.received.last().path)
    }

    @Test
    fun anAddedDishThatUnlocksAFreebieShowsTheUnlockPopupOnce() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The menu info and item 99's FreebieOffer(1) are in place before opening, but item 99
        // joins selectedItems only after the first load.
        host.store.menuInfo = com.google.gson.Gson().fromJson("""{"freebie_offer_version":"v2"}""", ZMenuInfo::class.java)
        host.store.menuItemMap["99"] = ZMenuItem().apply { id = "99"; offerData = FreebieOffer(1) }
        host.store.selectedItems["11"] = arrayListOf(dish("11", "Paneer roll", 1, 120.0))
        val fragment = open(host)
        awaitIdle { fragment.viewModel?.loadingLD?.value == false }
        // The free dish goes straight into the store with quantityCalculatedFree = 1, so the next
        // increment meets a cart that already holds it.
        host.store.selectedItems["99"] = arrayListOf(dish("99", "Gulab jamun", 1, 0.0).apply {
            offerData = FreebieOffer(1)
            quantityCalculatedFree = 1
        })

        // The dialog is read right after the call with no looper idle, so the popup is expected to
        // open synchronously.
        fragment.viewModel!!.incrementItem(host.store.selectedItems["11"]!![0], true)
        val dialog = ShadowDialog.getLatestDialog() as ZomatoDialogSnippet
        assertEquals("Free item unlocked", dialog.titleView.text.toString())
        // The store's autoAddFreebiePopupShown flag stays set, and the second increment below
        // finds it already true.
        assertTrue(host.store.autoAddFreebiePopupShown)
        dialog.dismiss()

        fragment.viewModel!!.incrementItem(host.store.selectedItems["11"]!![0], true)
        // The latest dialog is the same instance as before, so the second increment opened no new
        // popup.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }
}

/*
 * Starts MenuCartActivity the way OrderSDK.openMenu does, after placing a menu JSON in
 * MenuCartEndpoints.menus under the restaurant id. It captures the Intent that openMenu starts
 * from a caller activity. Every test first waits until the menu fragment's
 * MenuFragmentViewModelImpl reports Resource.Status.SUCCESS. It then works through that model's
 * menuRepo, the activity's cart methods or view clicks. Finally it checks the cart fragment found
 * by cartFragmentTag, AppServer requests, analytics payloads, saved preferences or
 * GlobalStateHandler. Each test uses its own restaurant id; tests that change global state (the
 * cart_config_mode preference, GlobalStateHandler fields) reset it themselves.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.google.gson.JsonParser
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.commons.network.Resource
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.app.Activity
import android.content.Intent
import com.library.zomato.ordering.utils.GlobalStateHandler
import com.zomato.commons.helpers.BasePreferencesManager
import server.AppServer
import server.Endpoints
import server.MenuCartEndpoints
import testsupport.AppServerRule
import testsupport.await

/** The menu-and-cart screen, opened as OrderSDK opens it: its menu from the server, then its cart, priced and rendered; back closes the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MenuCartActivityTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * Empties the menus table after every test, so no restaurant entry carries into the next one.
     */
    @After
    fun clearMenus() = MenuCartEndpoints.menus.clear()

    @Test
    fun aMenuOpenedToGoToTheCartShowsItsMenuThenOpensThePricedCart() {
        MenuCartEndpoints.menus["7"] = JsonParser.parseString(
            """{"restaurant":{"id":7,"name":"Roll Point"},"menu_info":{"currency":"₹","menus":[{"id":"m1","name":"Rolls","items":[{"id":"11","name":"Paneer roll","price":120.0}]}]}}"""
        ).asJsonObject
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // go_to_cart asks the screen to open its cart, which the test expects only once the cart
        // holds something.
        OrderSDK.openMenu(7, caller, Bundle().apply { putBoolean("go_to_cart", true) }, null, "test")
        // openMenu only starts an activity on the caller; the captured Intent is then used to
        // build MenuCartActivity directly.
        val intent = shadowOf(caller).nextStartedActivity

        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        // The model is looked up again on every poll, since the menu fragment and its view model
        // may not exist yet.
        await { activity.menuFragment()?.get(MenuFragmentViewModelImpl::class.java)?.resourceStatus?.value?.peekContent() == Resource.Status.SUCCESS }
        val model = activity.menuFragment()!!.get(MenuFragmentViewModelImpl::class.java)!!
        assertEquals("Roll Point", model.menuRepo.restaurant?.name)
        // An empty cart is not opened.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag(activity.cartFragmentTag()))

        // Adding the dish does not open the cart by itself; the test expects the menu reload from
        // retryFetch, with go_to_cart set and a non-empty cart, to open it.
        model.menuRepo.addItemToCart(OrderItem().apply { item_id = "11"; item_name = "Paneer roll"; quantity = 2; unit_cost = 120.0 })
        model.retryFetch()
        await { (activity.supportFragmentManager.findFragmentByTag(activity.cartFragmentTag()) as? BaseCartFragment)?.getRecyclerView()?.childCount == 1 }
        val cart = activity.supportFragmentManager.findFragmentByTag(activity.cartFragmentTag()) as BaseCartFragment
        // 2 × 120.0 gives the 240 shown on the row.
        assertEquals("240", cart.getRecyclerView().getChildAt(0).findViewById<TextView>(R.id.price).text.toString())
        assertEquals(View.VISIBLE, activity.getCartContainerLayout().visibility)

        // Rendering the priced cart in the foreground records its load, with how the cart opened.
        await { Endpoints.analyticsEvents.any { it.getAsJsonObject("payload").get("ename")?.asString == "O2CartPageLoaded" } }
        val loaded = Endpoints.analyticsEvents.last { it.getAsJsonObject("payload").get("ename")?.asString == "O2CartPageLoaded" }.getAsJsonObject("payload")
        assertEquals("7", loaded.get("var1").asString)
        // var3 is not_expired, a pipe, then the name of the cart view model's cartConfigMode.
        assertEquals("not_expired|${cart.viewModel!!.cartConfigMode.name}", loaded.get("var3").asString)

        // Back closes the cart, not the screen.
        activity.onBackPressed()
        // idleFor advances the main looper a full second, so delayed work from closing the cart
        // completes before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, activity.getCartContainerLayout().visibility)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag(activity.cartFragmentTag()))
        assertEquals(false, activity.isFinishing)
    }

    @Test
    fun rowTapsAddDishesAndTheMenuButtonOpensTheirCartWhichPlacesTheOrder() {
        MenuCartEndpoints.menus["6"] = JsonParser.parseString(
            """{"restaurant":{"id":6,"name":"Roll Point"},"menu_info":{"currency":"₹","menus":[{"id":"m1","name":"Rolls","items":[{"id":"11","name":"Paneer roll","price":120.0},{"id":"12","name":"Lassi","price":80.0}]}]}}"""
        ).asJsonObject
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        OrderSDK.openMenu(6, caller, null, null, "test")
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        await { activity.menuFragment()?.get(MenuFragmentViewModelImpl::class.java)?.resourceStatus?.value?.peekContent() == Resource.Status.SUCCESS }
        val menu = activity.menuFragment()!!
        // With itemAnimator cleared, rows change in place without running an item animation.
        val list = menu.getBinding().recyclerView.apply { itemAnimator = null }
        // Each lookup idles the looper, then measures and lays out the list at 1080 × 1920, so
        // pending adapter changes reach the child views before child [i] is taken; rows are
        // fetched again after every change.
        fun row(i: Int): View {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return list.getChildAt(i)
        }
        assertEquals("Add", row(0).findViewById<TextView>(R.id.add_button).text.toString())
        // The button opens nothing while the cart is empty.
        menu.menuButton.performClick()
        // No cart fragment exists after the tap, because the cart is still empty.
        assertNull(activity.supportFragmentManager.findFragmentByTag(activity.cartFragmentTag()))

        // Taps roll, lassi, roll: 2 × 120 + 1 × 80 = 320 over 3 items, which the menu button shows
        // below, and the roll's add button shows the count 2.
        row(0).performClick()
        row(1).performClick()
        row(0).performClick()
        assertEquals("2", row(0).findViewById<TextView>(R.id.add_button).text.toString())
        assertEquals("3 items | ₹320", (menu.menuButton.getChildAt(0) as TextView).text.toString())

        menu.menuButton.performClick()
        await { (activity.supportFragmentManager.findFragmentByTag(activity.cartFragmentTag()) as? BaseCartFragment)?.getRecyclerView()?.childCount == 2 }
        assertEquals(View.VISIBLE, activity.getCartContainerLayout().visibility)
        // form holds the request's form fields, so res_id 6 ties the build to this menu's
        // restaurant.
        assertTrue(AppServer.received.any { it.path == "/order/cart/build" && it.form["res_id"] == "6" })
        val cart = activity.supportFragmentManager.findFragmentByTag(activity.cartFragmentTag()) as BaseCartFragment
        val checkout = cart.requireView().findViewById<View>(R.id.checkout_button)
        await { checkout.isEnabled }
        checkout.performClick()
        // The test ends once AppServer has received the order placement.
        await { AppServer.received.any { it.path == "/order/place" } }
    }

    @Test
    fun theCustomisationSheetsArButtonOpensTheSmartMenuOverTheMenuOnce() {
        MenuCartEndpoints.menus["8"] = JsonParser.parseString(
            """{"restaurant":{"id":8,"name":"Dosa Hut"},"menu_info":{"currency":"₹","menus":[{"id":"m1","name":"Dosas","items":[{"id":"21","name":"Masala dosa","price":90.0,"ar_models_data":{"url":"dosa.glb"}}]}]}}"""
        ).asJsonObject
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        OrderSDK.openMenu(8, caller, null, null, "test")
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        await { activity.menuFragment()?.get(MenuFragmentViewModelImpl::class.java)?.resourceStatus?.value?.peekContent() == Resource.Status.SUCCESS }

        // Opens the customisation sheet for item 21 in category m1 directly, as if from the menu.
        activity.openMenuCustomisation(Bundle().apply { putString("item_id", "21"); putString("category_id", "m1") }, MenuCustomisationOpenedFrom.MENU)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("MenuCustomizationFragment") as MenuCustomizationFragment
        // The ar_models_data object in the menu JSON reaches the customisation repository as
        // arModelsData.
        assertEquals("dosa.glb", (sheet.viewModel as MenuCustomisationViewModel).repository.arModelsData?.url)
        // Measure and layout make the sheet's recycler create its first child, which holds the AR
        // button.
        sheet.recyclerView.measure(1080, 1920)
        sheet.recyclerView.layout(0, 0, 1080, 1920)
        val arButton = sheet.recyclerView.getChildAt(0).findViewById<View>(R.id.ar_button_container)
        assertEquals(View.VISIBLE, arButton.visibility)
        arButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val smartMenu = activity.smartMenuFragment()!!
        assertTrue(smartMenu.isAdded && activity.isSmartMenuVisible())
        // It shows the menu's restaurant.
        assertEquals("Dosa Hut", smartMenu.requireView().findViewById<TextView>(R.id.title).text.toString())
        // A second tap keeps the one smart menu.
        arButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(smartMenu, activity.smartMenuFragment())
        // Counting fragments tagged ArFragment also catches a second one added next to the first,
        // which assertSame alone would miss.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it.tag == "ArFragment" })
    }

    /**
     * Registers a one-dish menu under [resId], opens it through OrderSDK and waits for the menu's
     * SUCCESS status; [caller] defaults to a fresh activity.
     */
    private fun openMenu(resId: Int, caller: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()): MenuCartActivity {
        MenuCartEndpoints.menus["$resId"] = JsonParser.parseString(
            """{"restaurant":{"id":$resId,"name":"Roll Point"},"menu_info":{"currency":"₹","menus":[{"id":"m1","name":"Rolls","items":[{"id":"11","name":"Paneer roll","price":120.0}]}]}}"""
        ).asJsonObject
        OrderSDK.openMenu(resId, caller, null, null, "test")
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        await { activity.menuFragment()?.get(MenuFragmentViewModelImpl::class.java)?.resourceStatus?.value?.peekContent() == Resource.Status.SUCCESS }
        return activity
    }

    @Test
    fun aSavedBottomSheetCartModeOpensTheCartAsASheetThatBackCloses() {
        // Saved before the screen opens, so the cart is built as a bottom sheet; the finally block
        // removes the preference so later tests do not inherit it.
        BasePreferencesManager.putString("cart_config_mode", "bottom_sheet")
        try {
            val activity = openMenu(9)
            val model = activity.menuFragment()!!.get(MenuFragmentViewModelImpl::class.java)!!
            model.menuRepo.addItemToCart(OrderItem().apply { item_id = "11"; item_name = "Paneer roll"; quantity = 1; unit_cost = 120.0 })
            // showCartFragment followed by showCart opens the cart without a menu-button tap.
            activity.showCartFragment(com.library.zomato.ordering.menucart.repo.CartMode.FOREGROUND, false)
            activity.showCart(null)
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals("CartFragment", activity.cartFragmentTag())
            assertTrue(activity.supportFragmentManager.findFragmentByTag("CartFragment") is CartFragment)
            assertEquals(R.id.cart_container, activity.getCartContainerLayout().id)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cart_container).visibility)
            // The sheet moves along TRANSLATION_Y.
            assertEquals(View.TRANSLATION_Y, activity.getTranslationProperty())

            activity.onBackPressed()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(View.GONE, activity.findViewById<View>(R.id.cart_container).visibility)
            assertNull(activity.supportFragmentManager.findFragmentByTag("CartFragment"))
            assertEquals(false, activity.isFinishing)
        } finally {
            BasePreferencesManager.remove("cart_config_mode")
        }
    }

    @Test
    fun leavingTheMenuInTheBackgroundKeepsItsDropOffAndBackingOutClearsItAndRecordsTheClose() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MenuCartEndpoints.menus["10"] = JsonParser.parseString(
            """{"restaurant":{"id":10,"name":"Roll Point"},"menu_info":{"currency":"₹","menus":[{"id":"m1","name":"Rolls","items":[{"id":"11","name":"Paneer roll","price":120.0}]}]}}"""
        ).asJsonObject
        OrderSDK.openMenu(10, caller, null, null, "test")
        val controller = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val activity = controller.get()
        await { activity.menuFragment()?.get(MenuFragmentViewModelImpl::class.java)?.resourceStatus?.value?.peekContent() == Resource.Status.SUCCESS }
        activity.menuFragment()!!.get(MenuFragmentViewModelImpl::class.java)!!.menuRepo
            .addItemToCart(OrderItem().apply { item_id = "11"; item_name = "Paneer roll"; quantity = 2; unit_cost = 120.0 })

        // Pausing writes menu_drop_off_data to preferences as JSON; item_count 2 is the quantity
        // of the one dish added.
        controller.pause()
        val dropOff = JsonParser.parseString(BasePreferencesManager.getString("menu_drop_off_data", null)).asJsonObject
        assertEquals("10", dropOff.get("res_id").asString)
        assertEquals("Delivery_Menu", dropOff.get("drop_off_page").asString)
        assertEquals("app_in_background", dropOff.get("drop_off_method").asString)
        assertEquals("2", dropOff.get("item_count").asString)

        controller.resume()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Backing out finishes the activity and also removes the saved drop-off data.
        assertTrue(activity.isFinishing)
        assertNull(BasePreferencesManager.getString("menu_drop_off_data", null))
        // Its close is recorded once it stops, as a delivery menu's.
        controller.pause().stop()
        await { Endpoints.analyticsEvents.any { it.getAsJsonObject("payload").get("ename")?.asString == "ResFeaturesClosed" } }
        val closed = Endpoints.analyticsEvents.last { it.getAsJsonObject("payload").get("ename")?.asString == "ResFeaturesClosed" }.getAsJsonObject("payload")
        // var1 carries restaurant 10, the id the menu was opened with.
        assertEquals("10", closed.get("var1").asString)
        assertEquals("RES_ORDER", closed.get("var2").asString)
    }

    @Test
    fun aResultBeforeTheMenuHasAViewModelIsParkedForAReloadAndOneAfterReachesTheMenu() {
        // GlobalStateHandler holds global state, so both fields are cleared before the test and
        // again between its two halves.
        GlobalStateHandler.pendingActivityResult = null
        GlobalStateHandler.isReloadPending = false
        // Opened without its extras (as when recreated without them), the screen has no menu view model.
        val bare = Robolectric.buildActivity(MenuCartActivity::class.java).setup().get()
        val request = Intent("pick")
        // Starting a request and then receiving its result through the shadow delivers
        // onActivityResult with request code 102.
        bare.startActivityForResult(request, 102)
        shadowOf(bare).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("k", "v"))
        assertEquals(102, GlobalStateHandler.pendingActivityResult?.requestCode)
        // With no view model to take it, the result is parked with its request code and a reload
        // is flagged.
        assertTrue(GlobalStateHandler.isReloadPending)
        GlobalStateHandler.pendingActivityResult = null
        GlobalStateHandler.isReloadPending = false

        val activity = openMenu(12)
        activity.startActivityForResult(request, 300)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
        val model = activity.menuFragment()!!.get(MenuFragmentViewModelImpl::class.java)!!
        // Once the menu has its view model, the result reaches the model's cartLiveData with
        // request code 300 and nothing is parked.
        assertEquals(300, model.cartLiveData.value?.peekContent()?.requestCode)
        assertNull(GlobalStateHandler.pendingActivityResult)
        // The cart's container shows again a second after the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, activity.getCartContainerLayout().visibility)
    }

    @Test
    fun instructionsSavedOnTheScreenReachTheOpenCartsPricing() {
        val activity = openMenu(13)
        val model = activity.menuFragment()!!.get(MenuFragmentViewModelImpl::class.java)!!
        model.menuRepo.addItemToCart(OrderItem().apply { item_id = "11"; item_name = "Paneer roll"; quantity = 1; unit_cost = 120.0 })
        activity.showCartFragment(com.library.zomato.ordering.menucart.repo.CartMode.FOREGROUND, false)
        activity.showCart(null)
        await { (activity.supportFragmentManager.findFragmentByTag(activity.cartFragmentTag()) as? BaseCartFragment)?.getRecyclerView()?.childCount == 1 }

        // The saved text is expected both to be stored on menuRepo and to be sent as the
        // special_instructions form field of the next cart request.
        activity.onSpecialInstructionsSaved("No onions")
        await { AppServer.received.any { "/order/cart/" in it.path && it.form["special_instructions"] == "No onions" } }
        assertEquals("No onions", model.menuRepo.specialInstruction)
    }

    @Test
    fun aCartItemGoneFromTheReloadedMenuIsListedInTheUnavailableItemsSheetAndKeepingItClosesTheSheet() {
        val activity = openMenu(14)
        val model = activity.menuFragment()!!.get(MenuFragmentViewModelImpl::class.java)!!
        assertNull(activity.supportFragmentManager.findFragmentByTag("ClearCartBottomSheet"))
        model.menuRepo.addItemToCart(OrderItem().apply { item_id = "11"; item_name = "Paneer roll"; quantity = 1; unit_cost = 120.0 })
        model.menuRepo.addItemToCart(OrderItem().apply { item_id = "12"; item_name = "Lassi"; quantity = 1; unit_cost = 80.0 })
        // Menu 14 lists only item 11, so the Lassi (12) in the cart has no match; the sheet entry
        // added to the stored menu JSON gives the sheet its title.
        MenuCartEndpoints.menus["14"]!!.getAsJsonObject("menu_info").add("unavailable_items_bottom_sheet",
            JsonParser.parseString("""{"header_title":{"title":{"text":"Items unavailable"}}}"""))

        // The sheet is expected to appear on the reloaded menu, listing only the cart item the
        // menu lacks.
        model.retryFetch()
        await { activity.supportFragmentManager.findFragmentByTag("ClearCartBottomSheet") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("ClearCartBottomSheet") as com.library.zomato.ordering.views.ClearCartBottomSheet
        assertEquals("Items unavailable", sheet.sheetData?.headerTitle)
        assertEquals(listOf("Lassi"), sheet.sheetData?.items?.map { it.item_name })

        // Keeping the cart closes the sheet and leaves both items selected, including the one the
        // menu no longer lists.
        sheet.listener!!.onKeepCart()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("ClearCartBottomSheet"))
        assertEquals(setOf("11", "12"), model.menuRepo.selectedItems.keys)
    }
}

/*
 * Puts a two-category menu for restaurant 9 on the server, opens MenuCartActivity through
 * OrderSDK.openMenu and waits for the menu to load. It then opens the first dish's customisation
 * sheet and taps its AR button to bring up the smart menu. Every test starts from that
 * openSmartMenu path and checks one part: the carousel and its floating menu list, hiding and
 * restoring the menu list, cart changes through ArMenuItemListener, the camera-driven choice
 * between the 3D and AR helpers saved in preferences, back navigation, and sharing. The shared
 * menus map is emptied after each test.
 */
package com.library.zomato.ordering.smartmenu

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Endpoints
import server.MenuCartEndpoints
import testsupport.AppServerRule
import testsupport.await
import testsupport.waitFor
import java.time.Duration

/** The smart menu opened over the menu from the customisation sheet's AR button: its carousel, its cart buttons, and the menu list under it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SmartMenuFragmentTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * MenuCartEndpoints.menus is reached through the object itself and outlives a single test, so
     * it is cleared here.
     */
    @After
    fun clearMenus() = MenuCartEndpoints.menus.clear()

    /** Opens the menu of restaurant 9 and its smart menu through the first dish's customisation sheet. */
    private fun openSmartMenu(): MenuCartActivity {
        // Only Masala dosa (id 21, category m1) carries ar_models_data, and it is the dish whose
        // sheet is opened below.
        MenuCartEndpoints.menus["9"] = JsonParser.parseString(
            """{"restaurant":{"id":9,"name":"Tiffin Box"},"menu_info":{"currency":"₹","menus":[
              {"id":"m1","name":"Dosas","items":[{"id":"21","name":"Masala dosa","price":90.0,"ar_models_data":{"url":"dosa.glb"}},{"id":"22","name":"Rava dosa","price":110.0}]},
              {"id":"m2","name":"Sweets","items":[{"id":"31","name":"Kesari","price":60.0}]}]}}"""
        ).asJsonObject
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // openMenu starts an activity from caller. Its Intent is taken from the shadow and used to
        // build the real MenuCartActivity.
        OrderSDK.openMenu(9, caller, null, null, "test")
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // Waits until the menu fragment's view model reports SUCCESS, so dish 21 and category m1
        // exist before the sheet is opened.
        await { model(activity)?.resourceStatus?.value?.peekContent() == Resource.Status.SUCCESS }
        activity.openMenuCustomisation(Bundle().apply { putString("item_id", "21"); putString("category_id", "m1") }, MenuCustomisationOpenedFrom.MENU)
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("MenuCustomizationFragment") as MenuCustomizationFragment)
            .menuCustomisationListener.onArButtonClick()
        // Idles so the smart menu that the AR tap opens is in place before the tests look it up.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Returns null until the menu fragment exists; the await above polls through it.
     */
    private fun model(activity: MenuCartActivity) = activity.menuFragment()?.get(MenuFragmentViewModelImpl::class.java)

    @Test
    fun theCarouselListsTheMenusDishes() {
        val activity = openSmartMenu()
        val smartMenu = activity.smartMenuFragment()!!
        // The carousel holds every dish from both categories in menu order, and each dish keeps
        // its own category id.
        assertEquals(listOf("Masala dosa", "Rava dosa", "Kesari"), smartMenu.menuItems.map { it.name })
        assertEquals(listOf("m1", "m1", "m2"), smartMenu.menuItems.map { it.menuId })
        assertEquals(3, smartMenu.adapter?.itemCount)
        // Its floating button lists the menus with their dish counts.
        val rows = ArrayList<String>()
        // Walks the view tree depth-first and gathers the text of every TextView, so the check
        // doesn't depend on how the floating button is laid out.
        fun collect(view: View) {
            if (view is TextView) rows.add(view.text.toString())
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(smartMenu.getFab())
        // The gathered rows serve as the failure message, showing what was actually found.
        assertTrue(rows.toString(), rows.containsAll(listOf("Dosas (2)", "Sweets (1)")))
    }

    @Test
    fun theMenuListHidesUnderTheSmartMenuAndShowsAgainWithItsTargetDroppedOnceItCloses() {
        val activity = openSmartMenu()
        val model = model(activity)!!
        val list = activity.menuFragment()!!.getBinding().recyclerView
        // While the smart menu is open, the menu list is gone and the model's visibility flag
        // agrees.
        assertEquals(View.GONE, list.visibility)
        assertFalse(model.isMenuVisible)

        // Sets a pending scroll target of category m2, dish 31.
        model.scrollToTargetEvent.value = arrayListOf("", "m2", "31")
        val smartMenu = activity.smartMenuFragment()!!
        // commitNow removes the smart menu at once, so the closing path runs before the checks.
        activity.supportFragmentManager.beginTransaction().remove(smartMenu).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, list.visibility)
        assertTrue(model.isMenuVisible)
        // The pending target is emptied, not nulled, once the list shows again.
        assertTrue(model.scrollToTargetEvent.value!!.isEmpty())
    }

    @Test
    fun aCardsAddAndRemoveChangeTheCartOneUnitAtATime() {
        val activity = openSmartMenu()
        val smartMenu = activity.smartMenuFragment()!!
        // selectedItems maps an item id to a list of cart entries; quantities are summed over that
        // list.
        val cart = model(activity)!!.menuRepo.selectedItems
        val listener = ArMenuItemListener(smartMenu)
        val rava = smartMenu.menuItems[1]

        // Adding and selecting each put in one unit, so Rava dosa reaches quantity 2 in a single
        // entry at its menu price of 110.
        listener.onItemAdded(rava)
        listener.onItemSelected(rava)
        assertEquals(2, cart["22"]!!.sumOf { it.quantity })
        assertEquals(110.0, cart["22"]!!.single().unit_cost, 0.0)

        listener.onItemRemoved(rava)
        assertEquals(1, cart["22"]!!.sumOf { it.quantity })
        // Removing the last unit drops id 22 from the map rather than leaving it at quantity 0.
        listener.onItemRemoved(rava)
        assertNull(cart["22"])
        // Removing what the cart doesn't hold changes nothing.
        listener.onItemRemoved(rava)
        assertNull(cart["22"])
    }

    /**
     * Event names logged to the ar_menu analytics table, in the order received.
     */
    private fun arRows() = Endpoints.analyticsEvents.filter { it.get("table").asString == "ar_menu" }
        .map { it.getAsJsonObject("payload").get("event_name").asString }

    @Test
    fun theArButtonAsksForTheCameraUntilGrantedThenOpensArKeepsTheChoiceAndLogsEachTap() {
        // Marks the device as 3D-capable with no saved open mode, so the missing camera permission
        // decides the first view.
        BasePreferencesManager.putString("is-3D-capable", "1")
        BasePreferencesManager.putString("open_mode_smart_menu", "")
        val activity = openSmartMenu()
        val smartMenu = activity.smartMenuFragment()!!
        // No camera: the smart menu opens in 3D.
        assertTrue(smartMenu.viewHelper is SmartMenu3dViewHelper)

        // The first tap without the permission asks for CAMERA alone and stays in 3D, yet it
        // already saves the 3D open mode.
        smartMenu.arButton!!.performClick()
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(smartMenu.viewHelper is SmartMenu3dViewHelper)
        assertEquals("open_mode_smart_menu_3D", BasePreferencesManager.getString("open_mode_smart_menu", ""))

        // With the permission granted and a second of idle time, the next tap switches to the AR
        // helper, disables the button and saves the AR mode.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        smartMenu.arButton!!.performClick()
        assertTrue(smartMenu.viewHelper is SmartMenuARViewHelper)
        assertFalse(smartMenu.arButton!!.isEnabled)
        assertEquals("open_mode_smart_menu_AR", BasePreferencesManager.getString("open_mode_smart_menu", ""))
        // waitFor polls until both taps are logged. The exact count then follows, so a third
        // logged tap would fail.
        waitFor { arRows().count { it == "EVENT_MENU_MOVE_TO_AR_BUTTON_PRESS" } == 2 }
        assertEquals(2, arRows().count { it == "EVENT_MENU_MOVE_TO_AR_BUTTON_PRESS" })
    }

    @Test
    fun aSavedArChoiceReopensArOnlyWithTheCamera() {
        // Not 3D-capable, with AR saved: without the camera permission, no view helper is set at
        // all.
        BasePreferencesManager.putString("is-3D-capable", "0")
        BasePreferencesManager.putString("open_mode_smart_menu", "open_mode_smart_menu_AR")
        assertNull(openSmartMenu().smartMenuFragment()!!.viewHelper)

        // Once the application holds the permission, the same saved AR choice opens a fresh smart
        // menu in AR.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(openSmartMenu().smartMenuFragment()!!.viewHelper is SmartMenuARViewHelper)
    }

    @Test
    fun theBackButtonFirstClosesTheCustomisationSheetUnderItThenLeavesTheMenuScreen() {
        val activity = openSmartMenu()
        val back = activity.smartMenuFragment()!!.requireView().findViewById<View>(com.application.zomato.R.id.backButton)
        // The first back tap closes the customisation sheet that is still under the smart menu and
        // keeps the activity alive; the second tap finishes it.
        back.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("MenuCustomizationFragment"))
        assertFalse(activity.isFinishing)
        back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theShareButtonSharesTheRestaurantsMenu() {
        val activity = openSmartMenu()
        activity.smartMenuFragment()!!.requireView().findViewById<View>(com.application.zomato.R.id.share_button).performClick()
        // Sharing starts a chooser that wraps the share intent, and its text names the restaurant
        // from the menu JSON.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Have a look at the menu of Tiffin Box", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}

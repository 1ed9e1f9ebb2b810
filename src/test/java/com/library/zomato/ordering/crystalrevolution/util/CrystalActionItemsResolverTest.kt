/*
 * Exercises resolveActionItemByActionData and its helpers on one activity per test, with
 * AppServerRule serving endpoints whose state CrystalEndpoints and OrderingDineEndpoints expose.
 * Responses are delivered on the main looper, so waitFor idles it until an effect shows up, such
 * as a dial intent, a dialog or a listener flag. Results are read from Robolectric shadows:
 * started intents, the latest alert dialog, the latest toast and fragment tags.
 */
package com.library.zomato.ordering.crystalrevolution.util

import android.app.AlertDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.application.zomato.login.ZomatoActivity
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.views.TabularBottomSheet
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.crystal.data.CrystalActionApiData
import com.zomato.ui.atomiclib.data.action.ActionExecutionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.OpenSpecialInstructionsSheetData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import server.CrystalEndpoints
import server.OrderingDineEndpoints
import testsupport.AppServerRule

/** The order-tracking action resolver: masked calls, api actions on the server, and back through its sheets. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CrystalActionItemsResolverTest {

    /**
     * JUnit creates a new test instance per test, so each test gets its own activity, built when
     * first touched.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @get:Rule
    val server = AppServerRule()

    /**
     * Idles the main looper every 10 ms and throws an AssertionError after ten seconds.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Takes the next started intent off the queue and returns its number only when it is a dial
     * intent; any other intent is dropped, so call it only where a dial is expected.
     */
    private fun dialled(): String? = shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL }?.data?.schemeSpecificPart

    @Test
    fun aCallDialsTheMaskedNumberOfATrackedOrderElseOffersARetryOfflineAndDialsTheRealOneOnline() {
        // Registers ord_1 as a tracked order so the server holds a masked number for it.
        CrystalEndpoints.placeOrder("ord_1", "Bistro")
        var outcome = ""
        val listener = object : ActionExecutionListener {
            override fun onSuccess(data: Any?) { outcome += "ok;" }
            override fun onFailure(data: Any?, request: Request?) { outcome += "failed;" }
        }
        // Calls fetchMaskedNumber directly with a listener, while the later case goes through the
        // resolver.
        fetchMaskedNumber(activity, MaskCallAction(orderId = "ord_1", number = "9800000009"), listener)
        var number: String? = null
        waitFor { dialled()?.also { number = it } != null }
        // maskedNumbers is keyed as orderId:number, so the dialled number must be the one stored
        // for ord_1 and 9800000009.
        assertEquals(OrderingDineEndpoints.maskedNumbers["ord_1:9800000009"], number)
        assertTrue(number!!.startsWith("0800"))
        // Exactly one onSuccess and no onFailure.
        assertEquals("ok;", outcome)

        // No masked number for an order that is not tracked; offline, a retry is offered.
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        // Capabilities without NET_CAPABILITY_INTERNET make the device count as offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        // ord_x was never placed, so no masked number comes back, and being offline the resolver
        // offers a retry dialog.
        resolveActionItemByActionData(ActionItemData("mask_call", MaskCallAction(orderId = "ord_x", number = "9800000009")), activity)
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val retry = ShadowAlertDialog.getLatestAlertDialog()

        // Back online, the retry dials the real number.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            // Adding the internet capability brings the device back online before the retry.
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // With the network back, the positive button closes the dialog and dials the number
        // carried in the action.
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling lets the dismissal posted by the click run before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(retry.isShowing)
        waitFor { dialled()?.also { number = it } != null }
        assertEquals("9800000009", number)
    }

    @Test
    fun anApiActionReachesTheServerWithItsFieldsAndReportsSuccess() {
        var succeeded = false
        val listener = object : ActionExecutionListener {
            override fun onSuccess(data: Any?) { succeeded = true }
        }
        // getParams is URL-encoded (tab_id=ord_2) and postBody is JSON; the server must record
        // both as separate fields, plus postbackParams under postback_params.
        val action = CrystalActionApiData(getParams = "tab_id%3Dord_2", postBody = "{\"rating\":\"5\"}", postbackParams = "pb")
        resolveActionItemByActionData(ActionItemData("crystal_api", action), activity, callback = listener)
        waitFor { succeeded }
        // trackingActions keeps each api action the server received, so last() is this test's.
        val sent = OrderingDineEndpoints.trackingActions.last()
        assertEquals(listOf("ord_2", "5", "pb"), listOf(sent["tab_id"], sent["rating"], sent["postback_params"]))
    }

    @Test
    fun backClosesTheInnermostSheetFirstThenFinishes() {
        // The inner sheet lives in the outer sheet's child fragment manager, so handleBackAction
        // has to look through nested managers to find it.
        val outer = GenericBottomSheetV2.newInstance(GenericBottomSheetData())
        outer.showNow(activity.supportFragmentManager, "outer")
        val inner = TabularBottomSheet()
        inner.showNow(outer.childFragmentManager, "inner")

        // Each call removes one layer: first the innermost sheet, then the outer one, and it
        // finishes the activity only when no sheet is left.
        handleBackAction(activity)
        // Dismissals are posted, so the looper is idled before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(inner.isAdded)
        assertTrue(outer.isAdded)

        handleBackAction(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(outer.isAdded)
        assertFalse(activity.isFinishing)

        handleBackAction(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anActionTheResolverDoesNotRunItselfGoesThroughTheAppsHandler() {
        // The resolver does not handle show_toast itself, so the toast appears only if the action
        // is passed on to the app-level handler.
        resolveActionItemByActionData(ActionItemData("show_toast", ToastActionData("Order shared")), activity)
        assertEquals("Order shared", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAuthActionOnTheMenuScreenOpensLoginAndRunsItsActionOnceLoggedIn() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The menu screen is built from the intent openMenu started, so the auth action runs on a
        // screen that can wait for login.
        OrderSDK.openMenu(7, caller, Bundle(), null, "test")
        val menu = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        // The auth action wraps a show_toast action that must stay pending until the user logs in.
        resolveActionItemByActionData(ActionItemData("auth", AuthActionData(ActionItemData("show_toast", ToastActionData("Order shared")))), menu)
        assertEquals(ZomatoActivity::class.java.name, shadowOf(menu).nextStartedActivity.component?.className)
        // No toast yet, because the wrapped action is still waiting for login.
        assertNull(ShadowToast.getTextOfLatestToast())

        // The login flow tells the waiting screen (registered with UserLoggedInCallBackListener).
        menu.userHasLoggedIn()
        // userHasLoggedIn on the menu screen runs the pending wrapped action.
        assertEquals("Order shared", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSpecialInstructionsActionOpensItsSheetWhichATapOutsideTheInputCloses() {
        // maxTextLength 20 and the postback params must reach the sheet's data unchanged.
        val action = OpenSpecialInstructionsSheetData(TextData("Cooking instructions"), TextData("No onions"), maxTextLength = 20, postbackParams = "pb")
        resolveActionItemByActionData(ActionItemData("open_special_instructions", action), activity)
        shadowOf(Looper.getMainLooper()).idle()
        // Showing the sheet is posted, so it is found by tag only after idling.
        val sheet = activity.supportFragmentManager.findFragmentByTag("SpecialInstructionsBottomSheet") as SpecialInstructionsBottomSheet
        assertEquals(listOf("Cooking instructions", "No onions", 20, "pb"), sheet.data!!.let { listOf(it.title, it.placeholder, it.maxTextLength, it.postbackParams) })

        // A click on the sheet's root view counts as a tap outside the input and dismisses the
        // sheet.
        sheet.requireView().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aBottomSheetActionsTypePicksItsSheetAndAReviewTypeWithoutItsDataOpensNone() {
        val shown = { activity.supportFragmentManager.fragments.map { it.tag } }
        // The review type given plain GenericBottomSheetData adds no fragment at all.
        resolveActionItemByActionData(ActionItemData("open_review_winback_bottom_sheet", GenericBottomSheetData()), activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), shown())

        resolveActionItemByActionData(ActionItemData("open_rider_rating_bottomsheet", GenericBottomSheetData()), activity)
        resolveActionItemByActionData(ActionItemData("open_generic_bottom_sheet", GenericBottomSheetData()), activity)
        shadowOf(Looper.getMainLooper()).idle()
        // Tags follow the order in which sheets were added, and each action type maps to its own
        // sheet class.
        assertEquals(listOf("RiderRatingBottomSheet", "GenericBottomSheetV2"), shown())
    }
}

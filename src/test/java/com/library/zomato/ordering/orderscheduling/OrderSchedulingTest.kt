/*
 * Runs OrderSchedulingActivity against the local server. open starts it with an optional InitModel
 * under KEY_CONFIG. sheetFor builds a config whose API call posts a restaurant id and a from time,
 * checks that the activity stayed open, and returns the selector fragment found by tag. slots
 * reads the Button children of the sheet's content view. The tests match slot labels to the from
 * time sent, pick a slot, recover from a closed restaurant through retry, and check that no config
 * ends the screen.
 */
package com.library.zomato.ordering.orderscheduling

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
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
import org.robolectric.shadows.ShadowToast
import server.AppServer
import server.MenuCartEndpoints
import testsupport.AppServerRule
import testsupport.await
import testsupport.waitFor

/** The scheduling screen shows the slots the server gives for its config and hands back the one picked; it ends itself without one. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OrderSchedulingTest {

    @get:Rule
    val server = AppServerRule()

    private fun open(config: OrderScheduleSelectorFragment.InitModel?): OrderSchedulingActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderSchedulingActivity::class.java)
        // A null config leaves the extra out entirely, which is the case endsWithoutConfig relies
        // on.
        config?.let { intent.putExtra("KEY_CONFIG", it) }
        return Robolectric.buildActivity(OrderSchedulingActivity::class.java, intent).setup().get()
    }

    private fun sheetFor(resId: String, from: String = "18:10"): OrderScheduleSelectorFragment {
        // The post body is a JSON string with resId and from placed inside. The server reads from
        // back out of it.
        val config = OrderScheduleSelectorFragment.InitModel(OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_HOME,
            ApiCallActionData(url = "order/schedule", postBody = """{"res_id":"$resId","from":"$from"}"""))
        val activity = open(config)
        assertFalse(activity.isFinishing)
        return activity.supportFragmentManager.findFragmentByTag("OrderSchedulingSelectorFragment") as OrderScheduleSelectorFragment
    }

    private fun OrderScheduleSelectorFragment.slots() = content!!.let { c -> (0 until c.childCount).map { c.getChildAt(it) } }.filterIsInstance<Button>()

    @Test
    fun showsTheServersSlotsAndHandsBackThePickedOne() {
        // Each from time maps to the labels the server should return: 18:10 gives four half-hour
        // slots from 19:00, and 20:40 gives three from 21:30. Each round opens its own sheet.
        mapOf("18:10" to listOf("19:00 - 19:30", "19:30 - 20:00", "20:00 - 20:30", "20:30 - 21:00"),
            "20:40" to listOf("21:30 - 22:00", "22:00 - 22:30", "22:30 - 23:00")).forEach { (from, times) ->
            val sheet = sheetFor("7", from)
            await { sheet.slots().isNotEmpty() }
            assertEquals(times, sheet.slots().map { it.text.toString() })
            // The last schedule request is this round's, so its from field must equal the one
            // sent.
            assertEquals(from, AppServer.received.last { it.path == "/order/schedule" }.json["from"].asString)
            val activity = sheet.requireActivity()
            // The second slot is picked. isShown and a positive height confirm it is really on
            // screen to tap.
            val slot = sheet.slots()[1]
            assertTrue(slot.isShown && slot.height > 0)

            // The picked slot's action shows its toast; the sheet and its screen close.
            slot.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The toast text carries the picked slot's label, times[1].
            assertEquals("Order scheduled for ${times[1]}", ShadowToast.getTextOfLatestToast())
            assertFalse(sheet.isAdded)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun aClosedRestaurantShowsRetryWhichLoadsTheSlotsOnceItOpens() {
        // Marking restaurant 8 closed makes the server refuse the schedule call, so the overlay
        // appears and no slots are drawn.
        MenuCartEndpoints.closedRestaurants += "8"
        val sheet = sheetFor("8")
        waitFor { sheet.parentOverlay.visibility == View.VISIBLE }
        assertTrue(sheet.slots().isEmpty())

        // The restaurant reopens before Retry is tapped, so the retried request succeeds.
        MenuCartEndpoints.closedRestaurants -= "8"
        // The refusal shows as the overlay's error and retry, over the sheet.
        val ncv = (sheet.parentOverlay.getChildAt(0) as ViewGroup).let { ncv -> (0 until ncv.childCount).map { ncv.getChildAt(it) } }
        // Only shown TextViews with height count, which leaves out hidden texts in the same
        // no-content view.
        assertEquals(listOf("Something went wrong", "Retry"), ncv.filterIsInstance<TextView>().filter { it.isShown && it.height > 0 }.map { it.text.toString() })
        ncv.filterIsInstance<Button>().single().performClick()
        // Retry loads the four slots for the default from time, 18:10, and hides the overlay
        // again.
        waitFor { sheet.slots().size == 4 }
        assertEquals(View.GONE, sheet.parentOverlay.visibility)
    }

    @Test
    fun endsWithoutConfig() {
        // Without KEY_CONFIG the activity finishes during setup.
        assertTrue(open(null).isFinishing)
    }
}

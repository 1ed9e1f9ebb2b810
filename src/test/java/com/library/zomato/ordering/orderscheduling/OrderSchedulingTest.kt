package com.library.zomato.ordering.orderscheduling

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import org.robolectric.RuntimeEnvironment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.ToastActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import server.MenuCartEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** The scheduling screen shows the slots the server gives for its config and hands back the one picked; it ends itself without one. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OrderSchedulingTest {

    @get:Rule
    val server = AppServerRule()

    private fun open(config: OrderScheduleSelectorFragment.InitModel?): OrderSchedulingActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderSchedulingActivity::class.java)
        config?.let { intent.putExtra("KEY_CONFIG", it) }
        return Robolectric.buildActivity(OrderSchedulingActivity::class.java, intent).setup().get()
    }

    private fun sheetFor(resId: String): OrderScheduleSelectorFragment {
        val config = OrderScheduleSelectorFragment.InitModel(OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_HOME,
            ApiCallActionData(url = "order/schedule", postBody = """{"res_id":"$resId","from":"18:10"}"""))
        val activity = open(config)
        assertFalse(activity.isFinishing)
        return activity.supportFragmentManager.findFragmentByTag("OrderSchedulingSelectorFragment") as OrderScheduleSelectorFragment
    }

    private fun OrderScheduleSelectorFragment.slots() = content!!.let { c -> (0 until c.childCount).map { c.getChildAt(it) } }.filterIsInstance<Button>()

    @Test
    fun showsTheServersSlotsAndHandsBackThePickedOne() {
        val sheet = sheetFor("7")
        waitFor { sheet.slots().isNotEmpty() }
        assertEquals(listOf("19:00 - 19:30", "19:30 - 20:00", "20:00 - 20:30", "20:30 - 21:00"), sheet.slots().map { it.text.toString() })
        assertEquals("7", AppServer.received.single { it.path == "/order/schedule" }.json["res_id"].asString)

        var picked: ActionItemData? = null
        sheet.listener = object : OrderScheduleSelectorFragment.OnButtonClickListener {
            override fun onButtonClicked(actionData: ActionItemData) { picked = actionData }
        }
        sheet.slots()[1].performClick()
        assertEquals("Order scheduled for 19:30 - 20:00", (picked!!.actionData as ToastActionData).text)
    }

    @Test
    fun aClosedRestaurantShowsRetryWhichLoadsTheSlotsOnceItOpens() {
        MenuCartEndpoints.closedRestaurants += "8"
        val sheet = sheetFor("8")
        waitFor { sheet.parentOverlay.visibility == View.VISIBLE }
        assertTrue(sheet.slots().isEmpty())

        MenuCartEndpoints.closedRestaurants -= "8"
        (sheet.parentOverlay.getChildAt(0) as ViewGroup).let { ncv -> (0 until ncv.childCount).map { ncv.getChildAt(it) } }
            .filterIsInstance<Button>().single().performClick()
        waitFor { sheet.slots().size == 4 }
        assertEquals(View.GONE, sheet.parentOverlay.visibility)
    }

    @Test
    fun endsWithoutConfig() {
        assertTrue(open(null).isFinishing)
    }
}

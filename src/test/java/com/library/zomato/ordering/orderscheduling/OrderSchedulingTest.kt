package com.library.zomato.ordering.orderscheduling

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The scheduling screen shows the selector for its config, and ends itself without one. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OrderSchedulingTest {

    private fun open(config: OrderScheduleSelectorFragment.InitModel?): OrderSchedulingActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderSchedulingActivity::class.java)
        config?.let { intent.putExtra("KEY_CONFIG", it) }
        return Robolectric.buildActivity(OrderSchedulingActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsSelectorForConfig() {
        val config = OrderScheduleSelectorFragment.InitModel(
            OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_HOME, ApiCallActionData(url = "order/schedule"))
        val activity = open(config)
        val sheet = activity.supportFragmentManager.findFragmentByTag("OrderSchedulingSelectorFragment") as OrderScheduleSelectorFragment
        assertEquals("order/schedule", sheet.initModel!!.actionData!!.url)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun endsWithoutConfig() {
        assertTrue(open(null).isFinishing)
    }
}

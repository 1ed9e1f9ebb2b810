/*
 * Shows EventListAdapter over two event names in a RecyclerView inside a plain Activity, lays the
 * list out by hand, and taps the second row. It expects an ActivityEventDetail intent whose
 * EVENT_KEY extra is that row's name.
 */
package com.daldelia.analyticsnotifier.eventlist.adapter

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.analyticsnotifier.eventdetail.activities.ActivityEventDetail
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tapped row of the event list opens that event's detail page. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EventListAdapterTest {

    @Test
    fun aTappedRowOpensItsEvent() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = EventListAdapter(listOf("app_open", "cart_viewed"))
        }
        activity.setContentView(list)
        // Measure specs of 0 mean UNSPECIFIED; the explicit 480x800 layout pass is what makes the
        // RecyclerView create its row views, otherwise getChildAt would have nothing to return.
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        shadowOf(Looper.getMainLooper()).idle()
        list.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityEventDetail::class.java.name, started.component!!.className)
        // Row index 1 maps to the second name in the list, "cart_viewed".
        assertEquals("cart_viewed", started.getStringExtra(ActivityEventDetail.EVENT_KEY))
    }
}

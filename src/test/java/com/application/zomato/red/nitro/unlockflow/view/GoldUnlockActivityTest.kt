package com.application.zomato.red.nitro.unlockflow.view

import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.application.zomato.databinding.ActivityGoldUnlockBinding
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldUnlockAdapter
import com.zomato.ui.android.buttons.viewHolder.ButtonItemData
import com.zomato.ui.atomiclib.atom.ZButton
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.FeatEndpoints
import java.time.Duration
import testsupport.AppServerRule

/** The gold unlock page: the reveal of the progress, its cancel, and the unlock once it fills. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GoldUnlockActivityTest {

    @get:Rule
    val server = AppServerRule()

    private fun open(): GoldUnlockActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), GoldUnlockActivity::class.java)
            .putExtra(GoldUnlockActivity.EXTRA_FLOW_ID, 7)
            .putExtra(GoldUnlockActivity.EXTRA_ENTITIES, "res_18")
        val activity = Robolectric.buildActivity(GoldUnlockActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun button(activity: GoldUnlockActivity) =
        (activity.binding as ActivityGoldUnlockBinding).recyclerView.getChildAt(0) as ZButton

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun aFilledProgressUnlocksThroughTheServer() {
        val activity = open()
        val binding = activity.binding as ActivityGoldUnlockBinding

        button(activity).performClick()
        assertEquals("Cancel", button(activity).text.toString())
        // The reveal dims the list under the bar; once the bar fills, the server unlocks.
        waitFor { button(activity).text.startsWith("Unlocked") }
        assertEquals("Unlocked · code G7-1", button(activity).text.toString())
        assertEquals(1, FeatEndpoints.unlocks["7"])
        assertEquals(View.GONE, binding.progressContainer.visibility)
        assertEquals(activity.defaultListAlpha, binding.recyclerView.alpha)
    }

    @Test
    fun aCancelBeforeTheBarFillsUnlocksNothing() {
        val activity = open()

        button(activity).performClick()
        // The second tap, before the bar has filled, cancels: the row is idle again.
        button(activity).performClick()
        assertEquals(true, activity.unlockCancelled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GoldUnlockActivity.UNLOCK_DURATION_MS + 500))
        assertEquals("Unlock", button(activity).text.toString())
        assertEquals(null, FeatEndpoints.unlocks["7"])
    }

    @Test
    fun aRowInProgressScrolledOffAndBackStillCancels() {
        val activity = open()
        val list = (activity.binding as ActivityGoldUnlockBinding).recyclerView
        // Laid out at once, as high as the page, before the bar can fill.
        fun scrollTo(position: Int) = list.run {
            scrollToPosition(position)
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((parent as View).height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, top + measuredHeight)
        }
        (list.adapter as GoldUnlockAdapter).setItems((1..30).map { ButtonItemData("Unlock") })
        scrollTo(0)

        button(activity).performClick()
        // The row leaves the screen, its holder goes to an idle row, and it comes back in another one.
        scrollTo(29)
        scrollTo(0)
        assertEquals("Cancel", button(activity).text.toString())
        button(activity).performClick()
        assertEquals(true, activity.unlockCancelled)
    }
}

/*
 * Runs three item animators on a real RecyclerView inside a Robolectric activity and checks that
 * each leaves its rows at rest once its animations end. list builds four 100 px rows in a 1000 by
 * 1000 px list that uses the given animator. Each test changes the adapter and notifies it, then
 * idles the main looper so the layout pass starts the animations, then calls settle to let them
 * run out. The checks read the animator's own queues, its isRunning flag and the final child
 * properties, so all of these must be cleared when an animation ends.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemAnimatorTest {

    /**
     * Rows are TextViews with a fixed 100 px height, so after layout each row's top is its index
     * times 100.
     */
    private class Adapter(val items: MutableList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position]
        }

        override fun getItemCount() = items.size
    }

    private fun list(animator: ZBaseItemAnimator): Pair<RecyclerView, Adapter> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = Adapter(mutableListOf("a", "b", "c", "d"))
        val rv = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = animator
            this.adapter = adapter
        }
        // The list goes into the activity, and the explicit measure and layout then place the
        // first four rows before any change. Idling drains whatever the attach posted.
        activity.setContentView(rv, ViewGroup.LayoutParams(1000, 1000))
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 1000)
        shadowOf(Looper.getMainLooper()).idle()
        return rv to adapter
    }

    /**
     * Moves the main looper's clock forward three seconds and runs every message due in that time.
     * The tests rely on this covering the whole animation.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun removalBouncesTheRestBackIntoPlaceAndTellsTheScreen() {
        var ended = 0
        // The lambda counts calls of the animator's end callback, and the test only needs at least
        // one.
        val animator = BounceBackItemAnimatorV2 { ended++ }
        val (rv, adapter) = list(animator)
        adapter.items.removeAt(0)
        adapter.notifyItemRemoved(0)
        shadowOf(Looper.getMainLooper()).idle()
        settle()
        assertFalse(animator.isRunning)
        assertTrue(ended >= 1)
        // With row "a" removed, rows "b", "c" and "d" must sit at tops 0, 100 and 200, with no
        // leftover translation or fade.
        assertEquals(3, rv.childCount)
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            assertEquals(0f, child.translationY, 0f)
            assertEquals(1f, child.alpha, 0f)
            assertEquals(i * 100, child.top)
        }
        assertTrue(animator.moveAnimations.isEmpty() && animator.movesList.isEmpty())
    }

    @Test
    fun addedItemGrowsToFullSize() {
        val animator = SqueezeItemAnimator()
        val (rv, adapter) = list(animator)
        adapter.items.add(1, "new")
        adapter.notifyItemInserted(1)
        shadowOf(Looper.getMainLooper()).idle()
        settle()
        assertFalse(animator.isRunning)
        // The squeeze growth shows up as scaleX. A finished add must be back to scale 1 and full
        // alpha, and must no longer hold transient state.
        assertTrue(animator.pendingAdditions.isEmpty() && animator.addAnimations.isEmpty())
        val added = (0 until rv.childCount).map { rv.getChildAt(it) as TextView }.first { it.text == "new" }
        assertEquals(1f, added.scaleX, 0f)
        assertEquals(1f, added.alpha, 0f)
        assertFalse(added.hasTransientState())
    }

    @Test
    fun changeCrossFadesAndEndsWithTheNewHolderShown() {
        val animator = ZBaseItemAnimator()
        val (rv, adapter) = list(animator)
        adapter.items[2] = "changed"
        adapter.notifyItemChanged(2)
        shadowOf(Looper.getMainLooper()).idle()
        settle()
        assertFalse(animator.isRunning)
        assertTrue(animator.changeAnimations.isEmpty() && animator.pendingChanges.isEmpty())
        // single() ensures only one child shows the new text. Four children in total means the old
        // holder from the cross-fade is gone.
        val changed = (0 until rv.childCount).map { rv.getChildAt(it) as TextView }.single { it.text == "changed" }
        assertEquals(1f, changed.alpha, 0f)
        assertEquals(4, rv.childCount)
    }
}

/*
 * Fetches a DiningPreference from AppServer through BookingService and passes it serialized in the
 * intent to DiningPrefActivity. layOut measures and lays out the RecyclerView at 1080 by 1920, so
 * its view holders exist before they are looked up by adapter position. Each question's options
 * are ZCheckLabel children of its ItemResponseBinding. Clicking one can add a follow-up question,
 * and confirm returns the chosen option ids as the activity result.
 */
package com.zomato.android.book.checkavailability.diningpref

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zomato.android.book.models.DiningPreference
import com.zomato.android.book.network.BookingService
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.buttonsNew.ZCheckLabel
import com.zomato.ui.android.databinding.ItemResponseBinding
import com.zomato.ui.atomiclib.utils.rv.ItemViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppServerRule

/** Seating preferences from the stand-in server: answering the questions returns the chosen options. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DiningPrefActivityTest {

    @get:Rule
    val server = AppServerRule()

    private fun DiningPrefActivity.layOut() {
        // A measure spec of 0 is unspecified mode with size 0, and layout then fixes the bounds.
        binding.recyclerView.measure(0, 0)
        binding.recyclerView.layout(0, 0, 1080, 1920)
    }

    private fun DiningPrefActivity.pick(question: Int, option: Int) {
        // The list is laid out again on each pick, since an earlier click can add a row that needs
        // a holder.
        layOut()
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(question) as ItemViewHolder<*>
        ((holder.binding as ItemResponseBinding).items.getChildAt(option) as ZCheckLabel).performClick()
        // Flushes the binding so that checked and enabled states reflect the click before the test
        // reads them.
        binding.executePendingBindings()
    }

    /**
     * Asks for restaurant 7 at a fixed slot and returns the server's preference model with its
     * questions.
     */
    private fun preference() = RetrofitHelper.createService(BookingService::class.java, null)
        .getDiningPreferences(7, "2026-12-20", "20:00", 0, emptyMap()).execute().body()!!.diningPreference!!

    private fun open(preference: DiningPreference): DiningPrefActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DiningPrefActivity::class.java)
            .putExtras(Bundle().apply { putSerializable(DiningPrefRepository.KEY_DINING_PREFERENCE, preference) })
        return Robolectric.buildActivity(DiningPrefActivity::class.java, intent).setup().get()
    }

    private fun DiningPrefActivity.options(question: Int): List<ZCheckLabel> {
        // The cast throws if the row at this position is not a response item holder.
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(question) as ItemViewHolder<*>
        val items = (holder.binding as ItemResponseBinding).items
        return (0 until items.childCount).map { items.getChildAt(it) as ZCheckLabel }
    }

    @Test
    fun answersComeBackAsChosenOptions() {
        val activity = open(preference())
        assertEquals("Seating preferences", activity.binding.title.text.toString())
        // The question's options show under it, one under the other.
        activity.layOut()
        val first = activity.options(0)
        assertEquals(listOf("Indoor", "Outdoor"), first.map { it.text.trim().toString() })
        // isShown and a positive height prove that each option is laid out, not merely added.
        first.forEach { assertTrue(it.isShown && it.height > 0) }
        // The first option ends at or above where the second begins, so the two stack vertically.
        assertTrue(first[0].bottom <= first[1].top)

        // Indoor leads to the window question; confirming waits for its answer.
        activity.pick(0, 0)
        assertTrue(activity.options(0)[0].isChecked)
        // Choosing the first option adds a question, bringing the adapter to 3 items.
        assertEquals(3, activity.viewModel.adapter.itemCount)
        // Confirm stays disabled while the added question is unanswered.
        assertFalse(activity.binding.confirmButton.isEnabled)
        activity.pick(1, 0)
        assertTrue(activity.binding.confirmButton.isEnabled)

        activity.binding.confirmButton.performClick()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Ids come back in question order: 11 from the first question and 21 from the added one.
        assertEquals(arrayListOf("11", "21"), result.resultIntent.getStringArrayListExtra("chosen_dining_option"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLinkedOptionBringsTheFirstOtherMemberOfItsGroup() {
        // Overrides the server's links and groups: option 12 links to 31, and 31 sits in a group
        // of three.
        val activity = open(preference().apply {
            linkedOptions = mapOf("12" to listOf("31"))
            optionGroups = mapOf("high_chair" to listOf("30", "31", "32"))
        })
        // Outdoor ends the questions; it is linked to 31, whose group's first other member is 30.
        activity.pick(0, 1)
        activity.binding.confirmButton.performClick()
        // The second option of the first question is 12. It comes back with 30 instead of its
        // linked 31.
        assertEquals(arrayListOf("12", "30"), shadowOf(activity).resultIntent.getStringArrayListExtra("chosen_dining_option"))
    }
}

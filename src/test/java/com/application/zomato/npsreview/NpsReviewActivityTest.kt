/*
 * Robolectric tests of NpsReviewActivity opened for survey id "consumer". One taps a rating on the
 * first page and follows it to the server's stored ratings, the progress bar and the page count,
 * until the activity finishes. The other shows the soft keyboard and then fires the page's touch
 * listener. Both start through openSurvey, which builds and sets up the activity and waits until
 * the first item of items_container has rating buttons.
 */
package com.application.zomato.npsreview

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import com.application.zomato.R
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.application.zomato.npsreview.view.RatingScaleItemView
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
import server.FeatEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** The NPS survey screen: a page's rating scale with its numbers, a tapped rating shown selected and sent, the pages through to the end, and a touch on a page hiding the keyboard. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NpsReviewActivityTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * Takes the first child of items_container. It yields null if the container is absent or that
     * child is not a RatingScaleItemView, so callers can ask before the page is drawn.
     */
    private fun scale(activity: NpsReviewActivity): RatingScaleItemView? =
        activity.findViewById<View>(R.id.items_container)?.let { (it as android.view.ViewGroup).getChildAt(0) as? RatingScaleItemView }

    private fun openSurvey(): NpsReviewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NpsReviewActivity::class.java).putExtra(NpsReviewActivity.EXTRA_SURVEY_ID, "consumer")
        val activity = Robolectric.buildActivity(NpsReviewActivity::class.java, intent).setup().get()
        // The elvis counts a missing scale or binding as zero buttons, so the wait keeps going
        // instead of throwing.
        waitFor { (scale(activity)?.binding?.ratingButtons?.childCount ?: 0) > 0 }
        return activity
    }

    @Test
    fun aRatingTappedOnThePageIsSentAndTheSurveyRunsToItsEnd() {
        val activity = openSurvey()
        val buttons = scale(activity)!!.binding.ratingButtons
        // Each rating button's frame_container holds its number's TextView as first child and
        // carries the selected state.
        fun button(i: Int) = buttons.getChildAt(i).findViewById<android.view.ViewGroup>(R.id.frame_container)
        // Each button shows its number; none is selected yet.
        assertEquals((0..10).map { "$it" }, (0..10).map { (button(it).getChildAt(0) as android.widget.TextView).text.toString() })
        // The check above compares eleven texts, 0 through 10, in order, so a scale of another
        // length or order fails.
        assertFalse((0..10).any { button(it).isSelected })

        button(9).performClick()
        // Advances the main looper's clock by 100 ms so posted and delayed work from the click
        // runs before selection is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // filter keeps the indices whose frame is selected, so listOf(9) means the tap selected
        // button 9 and left the other ten unselected.
        assertEquals(listOf(9), (0..10).filter { button(it).isSelected })
        // The key pairs the survey id with page 1.
        waitFor { FeatEndpoints.npsRatings["consumer:1"] != null }
        assertEquals(9, FeatEndpoints.npsRatings["consumer:1"])
        val progress = activity.findViewById<ProgressBar>(R.id.nps_progress)
        // With max 200, progress 100 is half, which is page 1 of the two pages the next clicks
        // walk through.
        waitFor { progress.progress == 100 }
        assertEquals(200, progress.max)

        activity.findViewById<View>(R.id.nps_next_button).performClick()
        waitFor { activity.viewModel.getPageNumber() == 2 }
        // The first click moved to page 2. This one, on the last page, finishes the activity,
        // which is asserted right after the click with no wait.
        activity.findViewById<View>(R.id.nps_next_button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTouchOnTheSurveyPageHidesTheKeyboard() {
        val activity = openSurvey()
        // single() throws unless exactly one NpsReviewPageItemsFragment is attached. Its root view
        // is the page that gets the touch.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<NpsReviewPageItemsFragment>().single().requireView()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(page, 0)
        // This precondition matters: without a visible keyboard, the later false would prove
        // nothing.
        assertTrue(shadowOf(imm).isSoftInputVisible)

        // Calls the page's registered listener directly with an ACTION_DOWN at (0, 0), at time 0,
        // rather than dispatching a touch. Only that listener's reaction is tested.
        shadowOf(page).onTouchListener.onTouch(page, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }
}

package com.application.zomato.npsreview

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import com.application.zomato.R
import com.application.zomato.npsreview.view.RatingScaleItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.FeatEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** The NPS survey screen: a page's rating scale, a tapped rating sent, and the pages through to the end. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NpsReviewActivityTest {

    @get:Rule
    val server = AppServerRule()

    private fun scale(activity: NpsReviewActivity): RatingScaleItemView? =
        activity.findViewById<View>(R.id.items_container)?.let { (it as android.view.ViewGroup).getChildAt(0) as? RatingScaleItemView }

    @Test
    fun aRatingTappedOnThePageIsSentAndTheSurveyRunsToItsEnd() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NpsReviewActivity::class.java).putExtra(NpsReviewActivity.EXTRA_SURVEY_ID, "consumer")
        val controller = Robolectric.buildActivity(NpsReviewActivity::class.java, intent).setup()
        val activity = controller.get()
        waitFor { (scale(activity)?.binding?.ratingButtons?.childCount ?: 0) > 0 }
        val buttons = scale(activity)!!.binding.ratingButtons
        assertEquals(11, buttons.childCount)

        buttons.getChildAt(9).findViewById<View>(R.id.frame_container).performClick()
        waitFor { FeatEndpoints.npsRatings["consumer:1"] != null }
        assertEquals(9, FeatEndpoints.npsRatings["consumer:1"])
        val progress = activity.findViewById<ProgressBar>(R.id.nps_progress)
        waitFor { progress.progress == 100 }
        assertEquals(200, progress.max)

        activity.findViewById<View>(R.id.nps_next_button).performClick()
        waitFor { activity.viewModel.getPageNumber() == 2 }
        activity.findViewById<View>(R.id.nps_next_button).performClick()
        assertTrue(activity.isFinishing)
    }
}

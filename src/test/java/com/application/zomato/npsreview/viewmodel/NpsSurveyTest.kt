/*
 * Tests of NpsPageViewModel and NpsRatingViewModel against the app server, with Screen recording
 * what they ask the UI to do. A page model built for "consumer" reports its page to Screen with no
 * further call. A rating model tied to that page submits a score, and the resulting progress and
 * parts reach Screen through setProgress. submitPage then moves to the next page, and on the last
 * page it ends the survey through showLastPage.
 */
package com.application.zomato.npsreview.viewmodel

import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.FeatEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** The NPS survey: pages fetched, ratings submitted through NpsRepository, and the progress they give. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NpsSurveyTest {

    /**
     * Records the callbacks as strings in call order, so tests can assert the sequence. Loading
     * callbacks are not recorded, and only the latest progress and parts are kept. Progress starts
     * at -1 so that "never set" differs from 0.
     */
    private class Screen : NpsPageViewModel.PageCallbacks {
        val events = ArrayList<String>()
        var progress = -1f
        var parts = 0
        override fun showLastPage() { events += "last" }
        override fun showError() { events += "error" }
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showFallbackError() { events += "fallback" }
        override fun setProgress(progress: Float, parts: Int) { this.progress = progress; this.parts = parts }
        /**
         * Writes "page N size last". For example, "page 1 2 false" is page 1 with two section
         * items and more pages after it.
         */
        override fun showPageItems(data: List<ReviewSectionItem>, button: ButtonData?, surveyId: String, pageNumber: Int, lastPage: Boolean) {
            events += "page $pageNumber ${data.size} $lastPage"
        }
    }

    @get:Rule
    val server = AppServerRule()

    @Test
    fun aTakenRatingCompletesItsPageAndTheLastPageEndsTheSurvey() {
        val screen = Screen()
        val page = NpsPageViewModel(screen, "consumer", 1)
        waitFor { screen.events.isNotEmpty() }
        assertEquals(listOf("page 1 2 false"), screen.events)
        assertEquals(0f, screen.progress)
        assertEquals(2, screen.parts)

        // A rating the server takes completes page 1 of 2: half the survey.
        val rating = NpsRatingViewModel("consumer", 1, false, page)
        rating.onRatingSelected(9, 1)
        // The rating reports completion only after the server answers, so the stored score and
        // progress are read after this wait.
        waitFor { rating.completed }
        assertEquals(9, FeatEndpoints.npsRatings["consumer:1"])
        assertEquals(1f, screen.progress)

        // One it doesn't take shows the error and leaves the page incomplete.
        rating.onRatingSelected(11, 1)
        // 11 lies past the 0 to 10 scale. The wait is on progress falling back to 0.
        waitFor { screen.progress == 0f }
        assertEquals(false, rating.completed)
        // Index 1 holds the error because index 0 is page 1's entry.
        assertEquals("error", screen.events[1])

        // An empty answer map moves to page 2, which has one item and is the last.
        page.submitPage(HashMap<String, ArrayList<ReviewTagItemData>>())
        waitFor { screen.events.size == 3 }
        assertEquals("page 2 1 true", screen.events[2])
        // On the last page, submitPage with null ends the survey at once; "last" is read with no
        // wait.
        page.submitPage(null)
        assertEquals("last", screen.events.last())
    }

    @Test
    fun aFirstPageThatFailsShowsTheInlineRetryNotTheError() {
        val screen = Screen()
        val page = NpsPageViewModel(screen, "consumer", 3)
        waitFor { page.loading }
        // With this first load failing, the model is loading with initialLoad false and has called
        // no callback, so Screen holds neither "error" nor "fallback".
        assertEquals(false, page.initialLoad)
        assertEquals(emptyList<String>(), screen.events)
    }
}

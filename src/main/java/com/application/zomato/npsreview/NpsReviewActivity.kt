/*
 * Hosts a survey one page at a time. onCreate builds NpsPageViewModel from the intent's survey id
 * and page, and the view model's PageCallbacks land here to show loading, errors, progress and
 * each page's items. Each page is a NpsReviewPageItemsFragment swapped into the frame container.
 * As NpsReviewPageItemsFragmentInteraction, the activity passes submit, progress and advance
 * requests on to the same view model, so it holds no survey state of its own beyond the views.
 */
package com.application.zomato.npsreview

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.application.zomato.databinding.ActivityNpsReviewBinding
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.application.zomato.npsreview.viewmodel.ComponentState
import com.application.zomato.npsreview.viewmodel.NpsPageViewModel
import com.application.zomato.npsreview.viewmodel.NpsReviewPageItemsFragmentInteraction
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The NPS survey: one page at a time in its frame, the progress over all pages above it. The
 * survey's id and first page come with the intent.
 */
class NpsReviewActivity : AppCompatActivity(), NpsPageViewModel.PageCallbacks, NpsReviewPageItemsFragmentInteraction {

    /**
     * Public because each page fragment reads it from its host activity to wire its rating scales.
     */
    lateinit var viewModel: NpsPageViewModel
    private lateinit var progressBar: ProgressBar
    private lateinit var loader: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityNpsReviewBinding>(this, R.layout.activity_nps_review)
        progressBar = findViewById(R.id.nps_progress)
        loader = findViewById(R.id.nps_loader)
        // A missing page extra starts the survey at page 1; a missing survey id is passed on as
        // null.
        viewModel = NpsPageViewModel(this, intent.getStringExtra(EXTRA_SURVEY_ID), intent.getIntExtra(EXTRA_PAGE, 1))
    }

    fun fetchData() {
        viewModel.fetchPage()
    }

    override fun showLastPage() {
        Toast.makeText(this, R.string.nps_thanks, Toast.LENGTH_SHORT).show()
        // The last page ends the screen: the thanks toast shows, then the activity finishes.
        finish()
    }

    override fun showError() {
        Toast.makeText(this, R.string.error_try_again, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        loader.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loader.visibility = View.GONE
    }

    /**
     * Shares the toast of showError, so both error paths look the same to the user.
     */
    override fun showFallbackError() {
        showError()
    }

    /** [progress] is in pages (1.75 is three quarters into page 2) out of [parts] pages. */
    override fun setProgress(progress: Float, parts: Int) {
        // Pages are scaled to bar units so a fraction of a page still moves the bar: with 4 parts
        // and progress 1.75, max is 400 and progress 175.
        progressBar.max = parts * PROGRESS_PER_PAGE
        progressBar.progress = (progress * PROGRESS_PER_PAGE).toInt()
    }

    override fun showPageItems(data: List<ReviewSectionItem>, button: ButtonData?, surveyId: String, pageNumber: Int, lastPage: Boolean) {
        // replace drops the previous page's fragment, and commitNow runs the transaction at once,
        // so the new page is attached before this returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_container, NpsReviewPageItemsFragment.newInstance(data, surveyId, pageNumber, lastPage))
            .commitNow()
    }

    override fun updateProgress(stepsList: List<ComponentState>, resetSteps: Boolean) {
        viewModel.updateProgress(stepsList, !resetSteps)
    }

    override fun submitPage(tagsData: HashMap<String, ArrayList<ReviewTagItemData>>) {
        viewModel.submitPage(tagsData)
    }

    override fun hasNextPage(): Boolean = viewModel.hasNextPage()

    override fun enableAdvance() {
        viewModel.enableAdvance()
    }

    override fun goToNextPage() {
        viewModel.goToNextPage()
    }

    override fun resetRatingSelection() {
    }

    companion object {
        const val EXTRA_SURVEY_ID = "survey_id"
        const val EXTRA_PAGE = "page"
        /**
         * Bar units per page; it sets how finely progress within one page can show.
         */
        private const val PROGRESS_PER_PAGE = 100
    }
}

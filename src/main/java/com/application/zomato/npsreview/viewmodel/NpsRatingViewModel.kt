/*
 * Handles one rating question on a survey page by posting the selected rating through the
 * repository's API with version headers and passing the reply to the page's NpsPageInteraction.
 * completed tracks whether the last reply had status 1. Each change to completed renotifies the
 * componentStates binding and recomputes page progress.
 */
package com.application.zomato.npsreview.viewmodel

import androidx.databinding.Bindable
import com.application.zomato.npsreview.model.NPSPageModel
import com.application.zomato.npsreview.model.NpsRatingRequest
import com.application.zomato.npsreview.model.NpsRatingResponseModel
import com.application.zomato.npsreview.repository.NpsRepository
import com.application.zomato.npsreview.repository.NpsRepository.RepositoryCallback
import com.application.zomato.npsreview.tracking.NpsTracker
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class NpsRatingViewModel(val surveyId: String, val pageNumber: Int, var completed: Boolean, val interaction: NpsPageInteraction) : ViewModel(), RatingSelectionListener, RepositoryCallback {

    var sections: List<ReviewSectionItem>? = null
    private val repository = NpsRepository(this)

    @get:Bindable
    var componentStates: List<ComponentState>? = null

    /**
     * componentStates is still null here, so the page's progress comes out as 1 or 0 depending on
     * completed.
     */
    init {
        notifyPropertyChanged(187)
        interaction.updateProgress(componentStates, completed)
    }

    override fun onRatingSelected(rating: Int, questionId: Int) {
        interaction.showLoading()
        val request = NpsRatingRequest(rating, surveyId, questionId)
        val header = NetworkUtils.getVersionMap()
        repository.api.submitRating(request, header).enqueue(repository.callback)
        NpsTracker.track("NpsRatingTap", surveyId, "$pageNumber", questionId.toString(), rating.toString())
    }

    override fun onRatingResponse(res: NpsRatingResponseModel) {
        interaction.hideLoading()
        val status = res.status
        // Status 0 shows an error, but advancing is still enabled and completed becomes false;
        // only status 1 marks the question completed.
        if (status == 0)
            interaction.showError()

        interaction.enableAdvance()
        completed = res.status == 1
        notifyPropertyChanged(187)
        interaction.updateProgress(componentStates, completed)
    }

    override fun onError(code: Int) {
        // Only code 1002 is handled; it clears completed, recomputes progress and shows both error
        // views, and any other code is ignored here.
        if (code == 1002) {
            interaction.hideLoading()
            completed = false
            notifyPropertyChanged(187)
            interaction.updateProgress(componentStates, completed)
            interaction.showFallbackError()
            interaction.showError()
        }
    }

    /**
     * Page responses are not used by a single question.
     */
    override fun onPageResponse(page: NPSPageModel) {
    }
}

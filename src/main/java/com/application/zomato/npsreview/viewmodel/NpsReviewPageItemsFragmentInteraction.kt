package com.application.zomato.npsreview.viewmodel

import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/** What a survey page's fragment asks of the screen that hosts it. */
interface NpsReviewPageItemsFragmentInteraction {
    fun showLoading()
    fun hideLoading()
    fun updateProgress(stepsList: List<ComponentState>, resetSteps: Boolean)
    fun submitPage(tagsData: HashMap<String, ArrayList<ReviewTagItemData>>)
    fun hasNextPage(): Boolean
    fun enableAdvance()
    fun goToNextPage()
    fun showError()
    fun resetRatingSelection()
}

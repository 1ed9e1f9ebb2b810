/*
 * Declares the calls a rating view model makes back to its page owner to report progress, submit
 * answers, move on, enable advancing and toggle loading or error views.
 */
package com.application.zomato.npsreview.viewmodel

import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

interface NpsPageInteraction {
    fun updateProgress(componentStates: List<ComponentState>?, completed: Boolean)
    fun submitPage(hashMap: HashMap<String, ArrayList<ReviewTagItemData>>?)
    fun showError()
    fun goToNextPage()
    fun enableAdvance()
    fun showFallbackError()
    fun hideLoading()
    fun hasNextPage() : Boolean
    fun showLoading()
}

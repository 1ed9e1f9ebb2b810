/*
 * Forwards page events from the NPS review fragment to its hosting activity, but only when that
 * activity implements the same interaction interface; otherwise each call does nothing, and
 * hasNextPage reports false. Submitting a page builds a map of selected tags by reading the
 * fragment's item views, then hands that map to the activity. Showing an error and resetting
 * rating selections are handled here on the fragment's own views, with no delegation.
 */
package com.application.zomato.npsreview.view

import android.text.TextUtils
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.npsreview.viewmodel.ComponentState
import com.application.zomato.npsreview.viewmodel.NpsReviewPageItemsFragmentInteraction
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.view.ReviewTagsView
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewViewHolder
import com.zomato.zdatakit.utils.Utils

class NpsReviewPageCallbacks(val fragment: NpsReviewPageItemsFragment) : NpsReviewPageItemsFragmentInteraction {

    override fun showLoading() {
        (fragment.activity as? NpsReviewPageItemsFragmentInteraction)?.showLoading()
    }

    override fun hideLoading() {
        (fragment.activity as? NpsReviewPageItemsFragmentInteraction)?.hideLoading()
    }

    override fun updateProgress(
        stepsList: List<ComponentState>,
        resetSteps: Boolean
    ) {
        (fragment.activity as? NpsReviewPageItemsFragmentInteraction)?.updateProgress(stepsList, resetSteps)
    }

    override fun submitPage(tagsData: HashMap<String, ArrayList<ReviewTagItemData>>) {
        val activityCallback = fragment.activity as? NpsReviewPageItemsFragmentInteraction
        if (activityCallback != null) {
            // Collect the selected tags of every tag view on the page, keyed by type
            val selectedTagsData = HashMap<String, ArrayList<ReviewTagItemData>>()
            // Only the direct children of itemsContainer are inspected, so tag views nested deeper
            // in the hierarchy are not collected.
            val childCount = fragment.binding.itemsContainer.childCount
            for (position in 0 until childCount) {
                val child = fragment.binding.itemsContainer.getChildAt(position)
                if (child is WriteReviewViewHolder) {
                    val type = child.type
                    val selectedTags = child.selectedTags
                    // Views whose type is null or empty are skipped. When two views share a type,
                    // the later child overwrites the earlier one in the map.
                    if (!TextUtils.isEmpty(type)) {
                        selectedTagsData[type!!] = selectedTags
                    }
                } else if (child is ReviewTagsView) {
                    val type = child.type
                    val selectedTags = child.selectedTags
                    if (!TextUtils.isEmpty(type)) {
                        selectedTagsData[type!!] = selectedTags
                    }
                }
            }
            activityCallback.submitPage(selectedTagsData)
        }
    }

    override fun hasNextPage(): Boolean {
        // Falls back to false when the fragment is detached or its activity does not implement the
        // interface.
        return (fragment.activity as? NpsReviewPageItemsFragmentInteraction)?.hasNextPage() ?: false
    }

    override fun enableAdvance() {
        (fragment.activity as? NpsReviewPageItemsFragmentInteraction)?.enableAdvance()
    }

    override fun goToNextPage() {
        (fragment.activity as? NpsReviewPageItemsFragmentInteraction)?.goToNextPage()
    }

    override fun showError() {
        val activity = fragment.activity
        // The toast appears only when there is no network connection; otherwise the error produces
        // no visible feedback.
        if (Utils.isNetworkAvailable(activity).not()) {
            Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_SHORT).show()
        }
    }

    override fun resetRatingSelection() {
        val numChildren = fragment.binding.itemsContainer.childCount
        for (position in 0..numChildren) {
            val child = fragment.binding.itemsContainer.getChildAt(position)
            if (child is RatingScaleItemView) {
                val data = child.viewData
                // Each item of every rating scale view is deselected, and change notifications are
                // raised for two binding property ids so the bound views re-read the item.
                data?.items?.forEach {
                    it.selected = false
                    it.notifyPropertyChanged(594)
                    it.notifyPropertyChanged(22)
                }
            }
        }
    }
}

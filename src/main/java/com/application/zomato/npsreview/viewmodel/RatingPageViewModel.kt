/*
 * Builds one NpsReviewViewModel per rating option of a question and links them through one shared
 * relay. Selecting an option clears the others' selected flag and then forwards the choice to
 * ratingListener.
 */
package com.application.zomato.npsreview.viewmodel

import androidx.databinding.Bindable
import com.zomato.library.mediakit.reviews.api.model.RatingPageItemData
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class RatingPageViewModel(val pageData: RatingPageItemData) : ViewModel() {

    @get:Bindable
    var items: ArrayList<NpsReviewViewModel> = ArrayList()
        private set(value) {
            field = value
            notifyPropertyChanged(78)
        }
    var ratingListener: RatingSelectionListener? = null

    init {
        val allItems = ArrayList<NpsReviewViewModel>();
        // The relay holds the same list that is filled below, so it sees every item once
        // construction ends.
        val relay = RatingSelectionRelay(allItems,this);
        pageData.ratingItems?.let {
            it.forEach { item -> allItems.add(NpsReviewViewModel(item,pageData.questionId,relay)) }
        }
        items = allItems
    }

    class RatingSelectionRelay(val items: ArrayList<NpsReviewViewModel>, val page: RatingPageViewModel) : RatingSelectionListener {
        override fun onRatingSelected(rating: Int, questionId: Int) {
            items.forEach {
                // Items with a null id or a different id are deselected and renotified on fixed
                // ids, while the matching item keeps its own state.
                if(it.ratingItem.id == null || rating != it.ratingItem.id) {
                    it.selected = false
                    it.notifyPropertyChanged(594)
                    it.notifyPropertyChanged(22)
                }
            }
            // When ratingListener is null, a selection only updates the items.
            page.ratingListener?.onRatingSelected(rating,questionId)
        }

    }

}

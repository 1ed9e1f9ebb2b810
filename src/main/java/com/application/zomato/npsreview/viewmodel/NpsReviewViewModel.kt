package com.application.zomato.npsreview.viewmodel

import android.view.View
import androidx.databinding.Bindable
import com.zomato.library.mediakit.reviews.api.model.RatingPageItemData
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

/**
 * One button of a rating scale. A click selects it and tells the listener the item's id; the
 * page's relay then deselects the others (property ids 594 selected, 22 its look).
 */
class NpsReviewViewModel(
    val ratingItem: RatingPageItemData.RatingItem,
    val questionId: Int,
    val listener: RatingSelectionListener?,
) : ViewModel() {

    @get:Bindable
    var selected: Boolean = false

    val text: String?
        get() = ratingItem.text

    fun onClick(view: View?) {
        val id = ratingItem.id ?: return
        selected = true
        notifyPropertyChanged(594)
        notifyPropertyChanged(22)
        listener?.onRatingSelected(id, questionId)
    }
}

/*
 * Copies each finished edit of the text into the view model's searchText, then asks its
 * viewInteraction to refresh the tags.
 */
package com.zomato.library.mediakit.reviews.writereview.viewmodel

import android.text.Editable
import android.text.TextWatcher

class ReviewTextWatcher(val viewModel: TagSearchViewModel) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        viewModel.searchText = s.toString()
        viewModel.viewInteraction.refreshTags()
    }

}

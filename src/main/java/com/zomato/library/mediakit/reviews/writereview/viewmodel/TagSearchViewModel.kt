package com.zomato.library.mediakit.reviews.writereview.viewmodel

import androidx.lifecycle.ViewModel

/** Holds the text typed into the review tag search, and the view that redraws the tags. */
class TagSearchViewModel(val viewInteraction: ViewInteraction) : ViewModel() {

    var searchText: String? = null

    interface ViewInteraction {
        fun refreshTags()
    }
}

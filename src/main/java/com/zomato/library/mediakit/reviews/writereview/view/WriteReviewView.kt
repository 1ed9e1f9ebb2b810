package com.zomato.library.mediakit.reviews.writereview.view

/** The view of a review's tag search, as its view model drives it. */
interface WriteReviewView {
    fun onTagAdded(title: String, tagText: String, searchText: String, type: String, tagId: Int, edited: Boolean)

    fun onTagRemoved(tagId: Int, title: String, type: String, tagText: String)

    /** Drops the picked tag at [position]. */
    fun deselectAt(position: Int)

    fun showTagLimitError()

    fun clearSearchInput()

    /** Shows the tags again after the query or the picked tags changed. */
    fun refreshTags()
}

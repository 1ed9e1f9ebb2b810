package com.zomato.reviewsFeed.review.display.listeners

import com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag

/** Implemented by the reviews page activity; told when the searchable tags of the list change. */
interface ReviewPageInteraction {
    fun onSearchableTagsChanged(searchableTags: ArrayList<SearchableTag>)
}

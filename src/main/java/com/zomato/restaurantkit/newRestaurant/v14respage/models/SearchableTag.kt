package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.zdatakit.restaurantModals.ReviewTag
import java.io.Serializable

/** A review tag that the reviews list searches by. */
data class SearchableTag(val reviewTag: ReviewTag?) : Serializable {
    /** The filter key that searches by this tag: its tag id. */
    val postKey: String?
        get() = reviewTag?.tagId
}

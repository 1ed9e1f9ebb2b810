package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.zdatakit.restaurantModals.ReviewTag
import java.io.Serializable

/** A review tag that the reviews list searches by. */
data class SearchableTag(val reviewTag: ReviewTag?) : Serializable

/*
 * Extends RestaurantPageInteraction with detail-page callbacks for reviews, review tags, timings,
 * alerts and opening a URL.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantHeaderTimingsData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.RestaurantPageInteraction
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.zdatakit.restaurantModals.ReviewTag

interface RestaurantDetailInteraction : RestaurantPageInteraction {
    fun hideReviews()
    fun openUrl(url: String)
    fun onReviewTagSelected(pivotIndex: Int, reviewTag: ReviewTag?)
    /**
     * This is the only member here that returns a value, and implementers must report the timings
     * state as a non-null Boolean.
     */
    fun isTimingsExpanded(): Boolean
    fun showTimings(timings: RestaurantHeaderTimingsData)
    fun hideTimings()
    fun showAlert(alertActionData: AlertActionData)
}

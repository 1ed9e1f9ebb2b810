/*
 * Declares one callback that takes searchable tags, and any entry in the list may be null.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag

interface RestaurantTagInteraction {
    fun showSearchTags(tags: ArrayList<SearchableTag?>)
}

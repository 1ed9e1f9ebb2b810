package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.RestaurantPageInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantNavigationInteraction
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.OrderSDKRepoData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.RestaurantDataRepository

/**
 * The restaurant page's snippet interactions; the app's action helper takes its action callback.
 * Navigation (such as a rating given on a snippet) goes to the page's activity interaction.
 */
open class RestaurantAdapterInteractionImpl(
    private val activityInteraction: RestaurantActivityInteraction? = null,
) {

    /** Told by the page's action resolution of the actions it handed on. */
    interface ActionItemCallback

    fun getNavigationInteraction(): RestaurantNavigationInteraction? = activityInteraction?.getNavigationInteraction()

    /** A snippet's action goes to the page's activity. */
    fun handleAction(action: ActionItemData) {
        activityInteraction?.handleAction(action)
    }
    /** The page's data source, when the page has one. */
    fun getRestaurantRepo(): RestaurantDataRepository? = activityInteraction?.getDataRepository()

    /** The page's own callbacks, when the page has them. */
    fun getPageInteraction(): RestaurantPageInteraction? = activityInteraction?.getDetailInteraction()

    /** What the page was opened with for ordering: none here, as no page host hands ordering data on. */
    open fun getRepoData(): OrderSDKRepoData? = null
}

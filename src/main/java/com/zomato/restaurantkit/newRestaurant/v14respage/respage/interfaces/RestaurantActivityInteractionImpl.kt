/*
 * Implements RestaurantActivityInteraction as a do-nothing object: each callback has an empty body
 * and each getter returns null. Code given this object can call any member without effect, but
 * must treat every lookup as absent, including the repository, view model, bottom sheet fragment
 * and the detail and navigation interactions.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantHeaderData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ZFloatingBarData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.RestaurantDataRepository
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.SnippetRestaurantViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.BottomSheetType

/**
 * Keeps no state, so instances are interchangeable and calls may come in any order.
 */
class RestaurantActivityInteractionImpl : RestaurantActivityInteraction {

    override fun updateRvItems(
        list: List<UniversalRvData>,
        errorData: ButtonData?
    ) {
    }

    /**
     * Returns null, so callers must fall back to their own handling of missing meta data.
     */
    override fun getRestaurantMetaData(): RestaurantMetaData? {
        return null
    }

    override fun hideLoader() {}

    override fun onActionItemClicked(actionItemData: ActionItemData) {}

    override fun onMetaDataUpdated(holder: RestaurantHeaderData?) {}

    /**
     * Null means no scroll position is known, so callers that scroll must skip the step or pick
     * their own position.
     */
    override fun getScrollPosition(): Int? {
        return null
    }

    override fun getBottomSheetFragment(): Fragment? {
        return null
    }

    override fun getSnippetViewModel(): SnippetRestaurantViewModel? {
        return null
    }

    override fun getDataRepository(): RestaurantDataRepository? {
        return null
    }

    /**
     * Because this and getNavigationInteraction return null, chained calls through them must use
     * safe calls to avoid a NullPointerException.
     */
    override fun getDetailInteraction(): RestaurantDetailInteraction? {
        return null
    }

    override fun getNavigationInteraction(): RestaurantNavigationInteraction? {
        return null
    }

    override fun showAmenities(amenities: List<String?>?) {}

    override fun loadIcon(source: String) {}

    override fun showBottomSheet(bottomSheetType: BottomSheetType) {}

    override fun showFloatingBar(parentView: CoordinatorLayout, zFloatingBarData: ZFloatingBarData) {}

    override fun hideFloatingBar() {}

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {}

    override fun showRestaurantTags(tags: List<String>?) {}

    override fun showCuisines(cuisines: List<String>?) {}

    override fun openListPage(items: List<*>, fontName: String?, pageTitle: String) {}

    override fun handleAction(actionItemData: ActionItemData) {}

    override fun onRefresh() {}

    override fun scrollToPosition(position: Int) {}
}

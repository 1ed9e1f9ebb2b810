/*
 * Declares the contract a host screen gives the restaurant page: callbacks that push list rows,
 * show or hide views and route actions, plus getters for shared objects such as the data
 * repository, the snippet view model and the detail and navigation interactions. Every getter
 * returns a nullable type, so callers must handle null from any of them.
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

interface RestaurantActivityInteraction {

    /**
     * errorData is nullable, so implementations must accept a list passed without any error button
     * data.
     */
    fun updateRvItems(
        list: List<UniversalRvData>,
        errorData: ButtonData?
    )
    fun getRestaurantMetaData(): RestaurantMetaData?
    fun hideLoader()
    fun onActionItemClicked(actionItemData: ActionItemData)
    fun onMetaDataUpdated(holder: RestaurantHeaderData?)
    fun getScrollPosition(): Int?
    fun getBottomSheetFragment(): Fragment?
    fun getSnippetViewModel(): SnippetRestaurantViewModel?
    fun getDataRepository(): RestaurantDataRepository?
    fun getDetailInteraction(): RestaurantDetailInteraction?
    fun getNavigationInteraction(): RestaurantNavigationInteraction?
    fun showAmenities(amenities: List<String?>?)
    fun loadIcon(source: String)
    fun showBottomSheet(bottomSheetType: BottomSheetType)
    fun showFloatingBar(parentView: CoordinatorLayout, zFloatingBarData: ZFloatingBarData)
    fun hideFloatingBar()
    fun onRatingInfoClicked(actionItemData: ActionItemData)

    fun showRestaurantTags(tags: List<String>?)
    fun showCuisines(cuisines: List<String>?)
    /**
     * items is star-projected, so a list of any element type can be passed; fontName may be null
     * but pageTitle may not.
     */
    fun openListPage(items: List<*>, fontName: String?, pageTitle: String)
    fun handleAction(actionItemData: ActionItemData)
    fun onRefresh()
    fun scrollToPosition(position: Int)
}

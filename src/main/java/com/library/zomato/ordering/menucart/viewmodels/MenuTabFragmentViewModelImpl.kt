package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.helpers.MenuRvDataProvider
import com.zomato.android.zcommons.filters.data.FilterObject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The view model of one tab of the menu ([tabId]): the rows and the floating category list that
 * the menu's view model ([menuFragmentViewModel]) builds, for the page that shows the tab (the
 * menu list, or the smart menu's carousel). [searchSource] names the tab's search for tracking.
 */
open class MenuTabFragmentViewModelImpl(
    val tabId: String,
    val menuFragmentViewModel: MenuInteractionViewModel,
    val tracking: MenuTrackingImpl,
    val searchSource: String,
) : ViewModel() {

    /** The tab's rows: menu headers, category headers and item rows. */
    val universalRvData: LiveData<ArrayList<UniversalRvData>> = menuFragmentViewModel.rvItemsLiveData

    /** The same rows, under the name the item-scroll observer reads. */
    val menuItemsLiveData: LiveData<ArrayList<UniversalRvData>> get() = universalRvData

    private val scrollToItem = MutableLiveData<Pair<String?, String?>>()

    /** The item (its id and category id) the tab is asked to scroll to. */
    fun getScrollToItem(): LiveData<Pair<String?, String?>> = scrollToItem

    /** The floating button's category list. */
    val fabData: LiveData<MenuFabData> = menuFragmentViewModel.fabDataLiveData

    /** Loads the menu again; the rows follow. */
    fun refresh() = menuFragmentViewModel.refreshMenuInfo()

    /** The floating menu button's look and tooltip config. */
    fun getMenuFabButtonData(): LiveData<com.library.zomato.ordering.fab.MenuFabButtonData> = menuFragmentViewModel.fabButtonData

    /** An overlay or popup waiting to show holds the button's tooltip back. */
    val pendingOverlayData = MutableLiveData<Any?>()
    private val pendingPopupData = MutableLiveData<Any?>()
    fun getPendingPopupData(): LiveData<Any?> = pendingPopupData

    /** The menu as loaded. */
    fun getMenuData(): com.library.zomato.ordering.menucart.repo.MenuDataProvider = menuFragmentViewModel.getRepository()

    /** Whether the button's tour tooltip is to show now. */
    private val showFabTooltip = MutableLiveData<Boolean>()
    fun getShowFabTooltip(): MutableLiveData<Boolean> = showFabTooltip

    /** A filter of the tab was switched: the menu applies it. */
    fun handleFilterChanged(item: FilterObject.FilterItem?) = menuFragmentViewModel.onFilterItemSelected(item)

    /** The tab's filters were seen; each is reported once. */
    fun onFilterImpression(list: List<FilterObject.FilterItem>?) {
        val ids = list.orEmpty().mapNotNull { it.getID() }.filter { impressedFilterIds.add(it) }
        if (ids.isNotEmpty()) tracking.trackFilterImpression(ids, searchSource)
    }

    private val impressedFilterIds = HashSet<String>()

    /** What tells which rows an update touches: the menu's curator, when the menu's view model has one. */
    fun getRvDataProvider(): MenuRvDataProvider? = (menuFragmentViewModel as? MenuFragmentViewModel)?.menuHelper

    class Factory(
        private val tabId: String,
        private val menuFragmentViewModel: MenuInteractionViewModel,
        private val tracking: MenuTrackingImpl,
        private val searchSource: String,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MenuTabFragmentViewModelImpl(tabId, menuFragmentViewModel, tracking, searchSource) as T
    }
}

package com.application.zomato.tabbed.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.tabbed.data.HomeData
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The home screen's state: the home resource, the selected tab and the actions to resolve. */
class HomeViewModel(val repository: HomeRepo = HomeRepoProvider.getRepository()) : ViewModel() {

    val homeDataLiveData = MutableLiveData<Resource<HomeData>>()
    val actionItemLiveData = SingleLiveEvent<ActionItemData>()
    val tabClickActionEvent = SingleLiveEvent<ActionItemData?>()

    var currentTabId: String = ""
    var pageKey: String? = null

    /** The view floating over the home's tabs, from the home last loaded. */
    var tabFloatingViewData: com.zomato.android.zcommons.tabbed.data.TabFloatingViewData? = null

    /** Takes the home's floating view; a gold toggle, button, image or media overlay (and its video) is read into its own types. */
    fun setFloatingView(data: com.zomato.android.zcommons.tabbed.data.TabFloatingViewData?) {
        val kind = when (data?.type) {
            "gold_toggle" -> com.zomato.android.zcommons.search.goldtoggle.ToggleData::class.java
            "button" -> com.zomato.ui.atomiclib.data.button.ButtonData::class.java
            "image" -> com.zomato.ui.atomiclib.data.image.ImageData::class.java
            "media_overlay" -> com.library.zomato.ordering.home.data.MediaOverlay::class.java
            else -> {
                tabFloatingViewData = data
                return
            }
        }
        val gson = com.google.gson.Gson()
        val view = gson.fromJson(gson.toJsonTree(data!!.floatingViewData), kind)
        (view as? com.library.zomato.ordering.home.data.MediaOverlay)?.media?.takeIf { it.mediaType == "video" }?.let {
            it.mediaData = gson.fromJson(gson.toJsonTree(it.mediaData), com.zomato.ui.lib.data.video.NetworkVideoData::class.java)
        }
        tabFloatingViewData = data.copy(floatingViewData = view)
    }

    /** The tab at [position] with this [id] was selected: it becomes the current tab. */
    fun onTabSelected(position: Int, id: String?) {
        if (id != null) currentTabId = id
    }

    /** The tab of the home last loaded that has this id, or null. */
    fun getTabById(id: String?): Tab? = repository.homeLiveData.value?.data?.tabs?.firstOrNull { it.id == id }

    /**
     * Loads the home again for the page [pageType] (null: the city's default home). [source] says
     * what asked for it (1: the money tab's page, 3: the whole home); the load is the same.
     */
    fun updatePage(pageType: String?, source: Int) {
        pageKey = pageType
        repository.fetchData(pageKey, LocationKit.getLocationId(), viewModelScope)
    }
    /** The same actions, under the name the home's click handlers post to. */
    val clickActionLiveData: MutableLiveData<ActionItemData> get() = actionItemLiveData
}

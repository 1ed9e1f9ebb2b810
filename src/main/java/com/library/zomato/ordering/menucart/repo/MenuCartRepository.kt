/*
 * Defines the contract through which a menu-and-cart screen reads and updates its data. It
 * combines the menu data provider, upload callback and inventory provider, and adds live data for
 * menu info, snippets, item counts and the submit button. Alongside these are lookups keyed by
 * item id, usually paired with a category id. Many lookups return nullable lists or strings, so
 * callers must handle a missing entry.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryProvider
import com.library.zomato.ordering.menucart.rv.data.MenuItemDepthData
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

import kotlin.Triple

interface MenuCartRepository : MenuDataProvider, UploadManagerCallback,
    MenuInventoryProvider {

    fun getMenuInfoLiveData(): LiveData<Resource<ZMenuInfo>>

    /** The filters applied to the menu, once it has filters. */
    val menuFilter: com.library.zomato.ordering.menucart.filter.MenuFilterSelection?

    /** Whether filtered counts leave out the menu's gold items. */
    fun shouldFilterCustomisationItem(): Boolean

    fun isCartVisible() : Boolean

    fun getSnippetUpdateLD() : MutableLiveData<UniversalRvData>

    /**
     * Unlike getSnippetUpdateLD, list updates are exposed as a SingleLiveEvent rather than as
     * plain mutable live data.
     */
    fun getRvDataEvents(): SingleLiveEvent<List<UniversalRvData>>

    fun getItemQuantity(itemId: String): Int

    /**
     * The map is star-projected, so callers can read it but cannot put entries into it without a
     * cast.
     */
    fun getSelectedItemsMap(): HashMap<*, *>

    fun getAllowedItemIds(itemId: String, categoryId: String): List<String>?

    fun getVariantId(itemId: String, categoryId: String): String?

    fun getCategoryItemIds(categoryId: String, itemId: String, forCustomisation: Boolean): List<String>?

    fun getRecommendedItemIds(): List<String>?

    fun getItemDepthData(itemId: String, categoryId: String): MenuItemDepthData

    fun getCurrentSessionId(): String?

    fun getCurrentMenuId(): String?

    fun getRestaurantId(): String

    /**
     * Both setters accept null.
     */
    fun setCurrentItemId(itemId: String?)

    fun setCurrentRestaurantId(cRestId: String?)

    fun isAddOnAvailable(): Boolean

    /**
     * Takes the same forCustomisation flag as getCategoryItemIds.
     */
    fun getItemTitle(itemId: String, categoryId: String, forCustomisation: Boolean): String?

    fun setAddOnVisible(flag: Boolean)

    /**
     * Paired with setAddOnTrackHelper, so the helper returned here can be replaced.
     */
    fun getAddOnTrackHelper(): RecommendCartAddOnTrackHelper

    fun setAddOnTrackHelper(trackHelper: RecommendCartAddOnTrackHelper)

    val recommendedItemsResponse: RecommendedItemsResponse?

    fun isRecommendationsLoaded(): Boolean

    fun trackAddOnEvent(eventKey: String, selectionSqId:String?, addOnMessage: String?)

    /**
     * The count state is a triple of a flag, an integer and a flag; setItemCountState takes the
     * same shape.
     */
    fun getItemCountLiveData(): MutableLiveData<Triple<Boolean, Int, Boolean>>

    fun setItemCountState(countInfo: Triple<Boolean, Int, Boolean>)

    /**
     * The callback takes an item with a menu and returns a Boolean, whose use is left to
     * implementations.
     */
    fun forEachMenuItem(function: (ZMenuItem, ZMenu) -> Boolean)

    fun resetSelection()

    fun getCustomisationsMap(): HashMap<*, *>

    fun removeCartItem(itemId: String)

    fun getItemIndex(itemId: String): Int

    fun reloadMenu()

    fun refreshMenuInfo()

    fun getSubmitButtonData(): LiveData<ButtonData>

    fun buildSnippetTitle(rawText: String?, items: ArrayList<UniversalRvData>?): String?

    fun clearCartState()

    fun getRvDataList(): List<UniversalRvData>?

    fun getZMenu(): ZMenu?

    fun resetCart()

    /**
     * With the star-projected type, callers can observe or read the value but cannot set it
     * without a cast.
     */
    fun getSnippetLiveData(): MutableLiveData<*>

    /** The ids of the menus shown as snippets; their items are no pivots of a recommendation rail. */
    val snippetList: ArrayList<String>

    /** The menu's display settings. */
    val menuConfig: com.library.zomato.ordering.data.MenuConfig?

    fun updateUiSnippet(snippet: UniversalRvData, replacementSnippet: SnippetResponseData?)

    fun onMenuRefresh(menuRefreshPageData: MenuRefreshPageData?)
}

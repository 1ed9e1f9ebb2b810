/*
 * Passes its state through to the shared model rather than keeping copies, so the cart map, menu
 * map, menu info and gold flag read and written here are the model's own. Menu lookups walk the
 * model's current menu info in menu order each time they are called, and cart edits change the
 * model's cart in place. The filter selection, the add-on track helper and the live data holders
 * belong to this instance alone. Of these holders, only the item count one is fed here, by
 * setItemCountState.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.MenuConfig
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.filter.MenuFilterSelection
import com.library.zomato.ordering.menucart.models.CuratorModel
import com.library.zomato.ordering.menucart.rv.data.MenuItemDepthData
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The menu data contract over the screen's shared menu and cart state ([model]): the loaded menu,
 * the cart, the filters applied to the menu and the server's recommendations. Members no menu job
 * calls yet keep plain bodies.
 */
class MenuCartRepositoryImpl(private val model: MenuCartSharedModelImpl) : MenuCartRepository {

    /**
     * These are getters, not stored copies, so each read sees the model's current value.
     * selectedItems and menuMap hand out the model's own maps, so a change made through them shows
     * in the model too.
     */
    override val resId: Int get() = model.resId
    override val selectedItems: HashMap<String, ArrayList<OrderItem>> get() = model.selectedItems
    override val menuMap: HashMap<String, ZMenuItem> get() = model.menuMap
    /**
     * Writing here replaces the model's menu info. menuConfig, menus() and every lookup below read
     * it afterwards.
     */
    override var menuInfo: ZMenuInfo?
        get() = model.menuInfo
        set(value) { model.menuInfo = value }
    override val curatorModel: CuratorModel? get() = model.curatorModel
    override var isGoldApplied: Boolean
        get() = model.isGoldApplied
        set(value) { model.isGoldApplied = value }

    /**
     * Made fresh for each repository and not kept in the model, so filters chosen here are not
     * seen by another repository over the same model.
     */
    override val menuFilter = MenuFilterSelection()

    override fun shouldFilterCustomisationItem(): Boolean = false

    override val recommendedItemsResponse: RecommendedItemsResponse? get() = model.recommendedItemsResponse

    /**
     * True once the model holds a recommendations response; nothing in this class sets one.
     */
    override fun isRecommendationsLoaded(): Boolean = recommendedItemsResponse != null

    /**
     * Null until menu info is loaded, or when that info has no config.
     */
    override val menuConfig: MenuConfig? get() = model.menuInfo?.menuConfig

    override val snippetList = ArrayList<String>()

    /**
     * An empty list when menu info or its menus are null, so lookups before the menu loads find
     * nothing instead of failing.
     */
    private fun menus(): List<ZMenu> = model.menuInfo?.menus.orEmpty()

    /** The items a rail under [itemId] may show: the menu's other items that are shown, in menu order. */
    override fun getAllowedItemIds(itemId: String, categoryId: String): List<String>? =
        menus().flatMap { it.items.orEmpty() }.filter { it.id != null && it.id != itemId && it.isVisible }.mapTo(ArrayList()) { it.id }

    /**
     * Adds up the quantity of every cart line of the item, whatever its choices. For example,
     * lines of 2 and 3 give 5, and an item not in the cart gives 0.
     */
    override fun getItemQuantity(itemId: String): Int = selectedItems[itemId].orEmpty().sumOf { it.quantity }

    override fun getSelectedItemsMap(): HashMap<*, *> = selectedItems

    /**
     * Only categoryId filters. The ids come in menu order across all menus, so an item listed in
     * two menus appears twice.
     */
    override fun getCategoryItemIds(categoryId: String, itemId: String, forCustomisation: Boolean): List<String>? =
        menus().flatMap { it.items.orEmpty() }.filter { it.categoryId == categoryId }.map { it.id }

    /**
     * The item's name from the menu map, or null for an id the menu lacks.
     */
    override fun getItemTitle(itemId: String, categoryId: String, forCustomisation: Boolean): String? = menuMap[itemId]?.name

    override fun getRestaurantId(): String = resId.toString()

    /**
     * Drops every cart line of the item at once, whatever its choices.
     */
    override fun removeCartItem(itemId: String) {
        selectedItems.remove(itemId)
    }

    /**
     * All three empty the same map, which is the model's cart.
     */
    override fun resetSelection() = selectedItems.clear()
    override fun clearCartState() = selectedItems.clear()
    override fun resetCart() = selectedItems.clear()

    /**
     * Calls function once for each item of each menu, in menu order, along with the menu it sits
     * in.
     */
    override fun forEachMenuItem(function: (ZMenuItem, ZMenu) -> Boolean) {
        menus().forEach { menu -> menu.items.orEmpty().forEach { function(it, menu) } }
    }

    private val menuInfoLD = MutableLiveData<Resource<ZMenuInfo>>()
    override fun getMenuInfoLiveData(): LiveData<Resource<ZMenuInfo>> = menuInfoLD
    override fun isCartVisible(): Boolean = false
    private val snippetUpdateLD = MutableLiveData<UniversalRvData>()
    override fun getSnippetUpdateLD(): MutableLiveData<UniversalRvData> = snippetUpdateLD
    private val rvDataEvents = SingleLiveEvent<List<UniversalRvData>>()
    override fun getRvDataEvents(): SingleLiveEvent<List<UniversalRvData>> = rvDataEvents
    override fun getVariantId(itemId: String, categoryId: String): String? = null
    override fun getRecommendedItemIds(): List<String>? = null
    override fun getItemDepthData(itemId: String, categoryId: String): MenuItemDepthData = MenuItemDepthData()
    override fun getCurrentSessionId(): String? = null
    override fun getCurrentMenuId(): String? = null
    override fun setCurrentItemId(itemId: String?) {}
    override fun setCurrentRestaurantId(cRestId: String?) {}
    override fun isAddOnAvailable(): Boolean = false
    override fun setAddOnVisible(flag: Boolean) {}
    /**
     * The setter swaps this helper out, and the getter returns whichever helper was set last.
     */
    private var addOnTrackHelper = RecommendCartAddOnTrackHelper()
    override fun getAddOnTrackHelper(): RecommendCartAddOnTrackHelper = addOnTrackHelper
    override fun setAddOnTrackHelper(trackHelper: RecommendCartAddOnTrackHelper) {
        addOnTrackHelper = trackHelper
    }
    override fun trackAddOnEvent(eventKey: String, selectionSqId: String?, addOnMessage: String?) {}
    private val itemCountLD = MutableLiveData<Triple<Boolean, Int, Boolean>>()
    override fun getItemCountLiveData(): MutableLiveData<Triple<Boolean, Int, Boolean>> = itemCountLD
    /**
     * LiveData.setValue, so this must run on the main thread.
     */
    override fun setItemCountState(countInfo: Triple<Boolean, Int, Boolean>) {
        itemCountLD.value = countInfo
    }
    /**
     * A new empty map on each call.
     */
    override fun getCustomisationsMap(): HashMap<*, *> = HashMap<String, Any>()
    override fun getItemIndex(itemId: String): Int = -1
    override fun reloadMenu() {}
    override fun refreshMenuInfo() {}
    private val submitButtonLD = MutableLiveData<ButtonData>()
    override fun getSubmitButtonData(): LiveData<ButtonData> = submitButtonLD
    /**
     * Returns rawText unchanged; items is not read.
     */
    override fun buildSnippetTitle(rawText: String?, items: ArrayList<UniversalRvData>?): String? = rawText
    override fun getRvDataList(): List<UniversalRvData>? = null
    override fun getZMenu(): ZMenu? = null
    private val snippetLD = MutableLiveData<Any>()
    override fun getSnippetLiveData(): MutableLiveData<*> = snippetLD
    override fun updateUiSnippet(snippet: UniversalRvData, replacementSnippet: SnippetResponseData?) {}
    override fun onMenuRefresh(menuRefreshPageData: MenuRefreshPageData?) {}
}

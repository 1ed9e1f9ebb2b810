package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.CuratorModel
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.android.zcommons.bookmark.BookmarkApiCallback
import com.zomato.android.zcommons.bookmark.data.BookmarkResponseData
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The shared menu and cart state of one menu and cart screen, made from its init model. */
class MenuCartSharedModelImpl(
    override val initModel: MenuCartInitModel,
    private val bookmarkService: MenuBookmarkService = RetrofitHelper.createService(MenuBookmarkService::class.java, null),
) : MenuCartRepo, MenuCustomisationHost {
    override val resId: Int get() = initModel.resId

    override val isPickupFlow: Boolean get() = initModel.orderType == OrderType.PICKUP

    override var isGoldApplied: Boolean = false

    override var specialInstruction: String? = null

    override val selectedItems = HashMap<String, ArrayList<OrderItem>>()

    override var menuInfo: ZMenuInfo? = null

    override val currency: String? get() = menuInfo?.currency ?: initModel.currency

    override var autoAddFreebiePopupShown: Boolean = false

    override val timedOfferHelper = com.library.zomato.ordering.menucart.helpers.TimedOfferHelper()

    override var restoredAppCachedData: String? = null

    /** The menu's items by id. */
    val menuItemMap = HashMap<String, ZMenuItem>()

    override val menuMap: HashMap<String, ZMenuItem> get() = menuItemMap

    @get:JvmName("cartIdentifierValue")
    var cartIdentifier: SavedCartIdentifier = SavedCartIdentifier.O2_CART

    override fun getCartIdentifier(): SavedCartIdentifier = cartIdentifier

    override var restaurant: Restaurant? = null

    override var unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData? = null
        get() = field ?: menuInfo?.unavailableItemsBottomSheetData

    override val freebieItemsPostFilters = ArrayList<OrderItem>()

    /** The free item to add to the cart once it qualifies, and how many were added since the last reset. */
    var shouldAddFreebieItem: OrderItem? = null
        private set
    var freebieAddCount = 0
        private set

    override fun setShouldAddFreebieItem(item: OrderItem?) {
        shouldAddFreebieItem = item
    }

    override fun resetFreebieAddCount() {
        freebieAddCount = 0
    }

    override fun addItemToCart(item: OrderItem) {
        val id = item.item_id ?: return
        val lines = selectedItems.getOrPut(id) { ArrayList() }
        val same = lines.firstOrNull { MenuCartHelper.isSameOrderItem(it, item) }
        if (same != null) same.quantity += item.quantity.coerceAtLeast(1) else lines.add(item.apply { if (quantity < 1) quantity = 1 })
        if (item == shouldAddFreebieItem) freebieAddCount++
    }

    val errorToastLD = MutableLiveData<String>()

    /** An item's favourite state after a mark or unmark call. */
    val favPayloadLD = MutableLiveData<MenuItemFavPayload>()

    /** An item id, and whether it is now bookmarked. */
    val bookmarkStateLD = MutableLiveData<Pair<String, Boolean>>()

    /**
     * Marks ([ToggleState.STATE_MARKED]) or unmarks the item [itemId] as a favourite on the
     * server; the answer goes to [MarkFavoriteCallback] or [UnmarkFavoriteCallback].
     */
    fun toggleItemFavoriteState(toggleState: ToggleState, itemId: String, wasBookmarked: Boolean?) {
        val marking = toggleState == ToggleState.STATE_MARKED
        val callback: BookmarkApiCallback =
            if (marking) MarkFavoriteCallback(this, wasBookmarked) else UnmarkFavoriteCallback(this, wasBookmarked)
        val call = if (marking) bookmarkService.mark(resId, itemId)
        else bookmarkService.unmark(resId, itemId, menuItemMap[itemId]?.bookmarkId.orEmpty())
        call.enqueue(object : Callback<BookmarkResponseData> {
            override fun onResponse(call: Call<BookmarkResponseData>, response: Response<BookmarkResponseData>) {
                val body = response.body()
                if (response.isSuccessful && body != null) callback.onBookmarkSuccess(body, itemId)
                else callback.onBookmarkError(itemId)
            }

            override fun onFailure(call: Call<BookmarkResponseData>, t: Throwable) = callback.onBookmarkError(itemId)
        })
    }

    override var isSmartMenuFragmentOpen: Boolean = false
        private set

    override fun setSmartMenuFragmentOpen(isOpen: Boolean) {
        isSmartMenuFragmentOpen = isOpen
    }

    override var curatorModel: CuratorModel? = null

    /** The server's recommended items for this menu, as [RecommendedItemsCallback] last stored them. */
    var recommendedItemsResponse: RecommendedItemsResponse? = null

    private var customisationOpenedFrom: MenuCustomisationOpenedFrom? = null
    private var foodTags: List<FoodTag>? = null

    /** The customisation the menu is asked to show; the screen that hosts the menu opens its sheet. */
    val showCustomisationLD = MutableLiveData<CustomizationHelperData>()

    override fun isCustomisable(): Boolean = true

    override fun getOpenedFrom(): MenuCustomisationOpenedFrom? = customisationOpenedFrom

    override fun setOpenedFrom(from: MenuCustomisationOpenedFrom?) {
        customisationOpenedFrom = from
    }

    override fun showCustomisation(item: ZMenuItem, section: Int, index: Int, data: CustomizationHelperData, itemSelectionText: String?) {
        showCustomisationLD.value = data
    }

    /** The menu's item of that id, or a bare item of that id when the menu has none. */
    override fun findMenuItem(itemId: String, categoryId: String?): ZMenuItem =
        menuItemMap[itemId] ?: ZMenuItem().apply { id = itemId }

    override fun createMenuItem(sectionId: Int, itemId: String): ZMenuItem = findMenuItem(itemId, null)

    override fun getTemplateConfigs(): ArrayList<TemplateConfig>? = null

    override fun getFoodTags(): List<FoodTag>? = foodTags

    override fun setFoodTags(tags: List<FoodTag>?) {
        foodTags = tags
    }

    /** Puts the customised item in the cart, [ZMenuItem.getQuantity] units of it (at least one). */
    override fun updateItemSelection(cItem: ZMenuItem, sectionIndex: Int, itemIndex: Int, tip: String?, customizationData: CustomizationHelperData, payload: Any?, sourceItemIds: List<String>) {
        // The choices made in the item's groups name the line and add to its unit cost.
        val choices = cItem.groups.orEmpty().flatMap { it.items }
        addItemToCart(OrderItem().apply {
            item_id = cItem.id
            item_name = cItem.name
            unit_cost = cItem.price + choices.sumOf { it.price }
            quantity = cItem.quantity
            choice_text = choices.joinToString(", ") { it.name.orEmpty() }.ifEmpty { null }
        })
    }

    override fun isSelectionValid(): Boolean = true

    /** Keeps the cart for the next time this restaurant's menu opens (the menu's view model reads it back). */
    fun saveCart() {
        com.zomato.commons.helpers.BasePreferencesManager.putString(
            "menu_saved_cart_$resId", com.library.zomato.commonskit.CommonsKitHelper.getGson().toJson(selectedItems)
        )
    }
}

package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.helpers.MenuOfferUnlockPopupHandler
import com.library.zomato.ordering.menucart.models.CuratorModel
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * The menu and cart state that the menu, the cart and the customisation sheet share: the
 * restaurant, what is in the cart (items by item id), and the menu it was picked from.
 */
interface MenuCartRepo {
    val initModel: MenuCartInitModel

    val resId: Int

    val isPickupFlow: Boolean

    var isGoldApplied: Boolean

    var specialInstruction: String?

    val selectedItems: HashMap<String, ArrayList<OrderItem>>

    var menuInfo: ZMenuInfo?

    /** The menu's social buttons by kind ("share", "bookmark"), as its menu info gives them. */
    val socialButtonMap: HashMap<String, SocialButtonData>? get() = menuInfo?.socialButtons

    /** The cart's timed offers and their countdown. */
    val timedOfferHelper: com.library.zomato.ordering.menucart.helpers.TimedOfferHelper? get() = null

    val currency: String?

    var autoAddFreebiePopupShown: Boolean

    /** The cart the app cached before it was last closed, as json, sent once to be priced again. */
    var restoredAppCachedData: String?

    /** Which saved cart this is. */
    fun getCartIdentifier(): SavedCartIdentifier

    /** The menu's items by id. */
    val menuMap: HashMap<String, ZMenuItem>

    /** The menu's item of that id, or null when the menu has none. */
    fun getMenuItem(itemId: String?): ZMenuItem? = menuMap[itemId]

    /** The menu as the menu's rows are built from, once curated. */
    val curatorModel: CuratorModel?

    /** Whether the smart (AR and 3D) menu is open over this menu; its sheets then offer no AR button. */
    val isSmartMenuFragmentOpen: Boolean

    fun setSmartMenuFragmentOpen(isOpen: Boolean)

    /** The smart menu offers its 3D mode once the device was found 3D capable. */
    fun shouldEnableThreeDSupport(): Boolean = BasePreferencesManager.getString("is-3D-capable", "0") == "1"

    /** The restaurant the menu belongs to, once the menu is loaded. */
    var restaurant: Restaurant?

    /** Whether the restaurant takes delivery orders now; true until the menu says otherwise. */
    val isRestaurantDelivering: Boolean get() = restaurant?.isDelivering != false

    /** The sheet shown when saved cart items are no longer on the menu. */
    var unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData?

    /** The free items the cart's offers allow, after the menu's filters. */
    val freebieItemsPostFilters: ArrayList<OrderItem>

    fun setShouldAddFreebieItem(item: OrderItem?)

    fun resetFreebieAddCount()

    /** Adds the item to the cart; a line of the same item and choices only gains its quantity. */
    fun addItemToCart(item: OrderItem)

    /** Which flow the menu's freebie offers follow, as the menu info gives it. */
    val freebieOfferVersion: String? get() = menuInfo?.freebieOfferVersion

    /** The menu's dishes that carry an offer. */
    val dishOffers: List<ZMenuItem> get() = menuMap.values.filter { it.offerData != null }

    /** What the cart comes to for the freebie offer: its cost before offers. */
    val subTotalForFreebieOffer: Double get() = getLocalSubtotal(selectedItems)

    /** Builds the popup that tells of a free item the cart unlocked. */
    val menuOfferUnlockPopupHandler: MenuOfferUnlockPopupHandler? get() = MenuOfferUnlockPopupHandler(currency)

    /** The number of units in [items]. */
    fun getCartItemCount(items: Map<String, List<OrderItem>?>): Int =
        items.values.sumOf { list -> list?.sumOf { it.quantity } ?: 0 }

    /** What [items] cost before offers. */
    fun getLocalSubtotal(items: Map<String, List<OrderItem>?>): Double =
        items.values.sumOf { list -> list?.sumOf { it.unit_cost * it.quantity } ?: 0.0 }

    /** What [items] cost once the units an offer makes free are taken off. */
    fun getDiscountedSubtotal(items: Map<String, List<OrderItem>?>): Double =
        items.values.sumOf { list -> list?.sumOf { it.unit_cost * (it.quantity - it.quantityCalculatedFree).coerceAtLeast(0) } ?: 0.0 }
}

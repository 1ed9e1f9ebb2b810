/*
 * Declares the menu, cart, checkout, payment and post-order analytics hooks that an implementation
 * must supply. Every method returns Unit, so callers get no result back and cannot tell whether an
 * event was recorded. There are no default bodies, so any implementation has to provide all of
 * them. trackMenuCategoryShown and trackMenuCategoryTapped have the same signatures as in
 * MenuCartTracker. A single object implementing both interfaces can therefore serve them with one
 * body each.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.ordering.data.ForCardType
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDepthData
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderItem
import com.zomato.ui.atomiclib.uitracking.TrackingData

interface MenuAnalyticsEvents {
    /**
     * items is a raw HashMap<*, *> and may be null, so implementations must treat its keys and
     * values as Any? and cast them. cartSize arrives separately, so nothing here ties it to the
     * map's size.
     */
    fun trackRestaurantCartOpened(
        restaurant: Restaurant?,
        gramsTax: Double?,
        orderSessionId: String?,
        orderType: OrderType,
        items: HashMap<*, *>?,
        isInfinity: Boolean,
        cartSize: Int,
        currency: String,
        source: String,
        isFreeDel: Boolean,
        promoCode: String?,
        isClubApplied: Boolean,
        zomatoClubActionType: String?
    )

    /**
     * orderSessionId is required, but resId and deliv_instruction may be null, so implementations
     * must handle a note without a restaurant id.
     */
    fun trackSessionNoteSaved(resId: Int?, orderSessionId: String, deliv_instruction: String?)

    fun trackScreenOpened(screen: String)

    fun trackAddressSelected(
        resId: Int,
        orderType: OrderType,
        saveAddress: String?,
        addressId: String?,
        source: String?
    )

    /**
     * resId is a String here, while most menu methods take an Int. The address arrives as three
     * separate strings rather than one object.
     */
    fun trackPaymentMethodSelected(
        orderSessionId: String,
        resId: String,
        resName: String,
        address: String,
        address2: String,
        addressTitle: String,
        paymentMethod: String,
        isSaveCard: Boolean,
        isProduction: Boolean,
        orderId: String,
        source: String,
        forCardType: ForCardType,
        typeOfPayment: String,
        isWallet: Boolean
    )

    /**
     * Amounts are mixed: orderTotal, gramsTax and deliveryCharges are Int, while totalAmount is
     * Double. isProduction and isWallet are Strings here but Booleans in
     * trackPaymentMethodSelected, so implementations format them differently.
     */
    fun trackOrderPlaced(
        restaurant: Restaurant?,
        orderId: String?,
        orderSessionId: String,
        cartSize: Int,
        currency: String,
        orderTotal: Int,
        gramsTax: Int,
        deliveryCharges: Int,
        totalAmount: Double,
        orderType: OrderType,
        paymentMethod: String,
        isProduction: String,
        screenName: String,
        isWallet: String,
        user_entry_source: String
    )

    fun trackMenuItemShared(
        customisationName: String,
        shared_to: String,
        resId: String,
        isSelected: Boolean
    )

    /**
     * Carries two rank values: dishCategoryRank as a nullable String and rank as a nullable Int.
     * Each may be absent on its own.
     */
    fun trackDishDetailsViewed(
        dishCategoryRank: String?,
        resId: Int,
        dishId: String?,
        dishName: String,
        dishPrice: String?,
        tags: String?,
        isVeg: Boolean,
        resName: String?,
        imageCount: Int?,
        rank: Int?
    )

    fun trackCartItemEdited(
        resId: Int,
        quantity: Int,
        itemId: String,
        itemName: String,
        itemPrice: String
    )

    fun trackFabHighlighted(
        resId: Int,
        orderType: OrderType,
        position: Int,
        dishName: String,
        highlightedItemData: MenuFabHighlightedItemData,
        source: String
    )

    fun trackUpsellShown(
        resId: String?,
        menuItemName: String,
        menuItemId: Int,
        isUpSellEnabled: Boolean
    )

    fun trackCustomizationAdded(
        resId: Int,
        orderType: OrderType,
        menuItemId: String,
        rank: Int,
        isSelfPickUp: Boolean
    )

    fun trackRecommendationClicked(
        index: Int?,
        menuItemRank: Int?,
        itemName: String?,
        listSource: String?,
        rank: Int?,
        resId: String
    )

    /**
     * filters is a raw ArrayList<*>, so element types are not checked at compile time.
     */
    fun trackFilterApplied(resId: String, filterSelected: String, filters: ArrayList<*>)

    fun trackDeliveryFeeShown(
        resId: Int,
        deliveryFeeAmount: String,
        deliveryFeeExempt: String,
        deliveryFeeType: String?,
        distanceFee: String,
        fixedFee: String,
        variableFee: String
    )

    fun trackRatingSubmitted(
        orderId: Int,
        foodRating: Int,
        orderRating: Int,
        sentiment: String
    )

    fun trackCartCleared(resId: Int)

    /**
     * Applied and removed filters arrive as separate lists in one call, so a single update can
     * report both. filterType and sortBy may be null.
     */
    fun trackFiltersUpdated(
        resId: Int,
        orderType: OrderType,
        appliedFilters: List<String>,
        removedFilters: List<String>,
        source: String,
        isApplied: Boolean,
        filterType: String?,
        sortBy: String?
    )

    fun trackTabSwitched(resId: Int, toTab: String)

    /**
     * Shares most of its parameters with trackPaymentMethodSelected and adds isCodEnabled,
     * isWalletEnabled and isDefault.
     */
    fun trackCouponSubmitted(
        orderSessionId: String,
        resId: String,
        resName: String,
        address: String,
        address2: String,
        addressTitle: String,
        isSaveCard: Boolean,
        isProduction: Boolean,
        orderId: String,
        paymentMethod: String,
        isCodEnabled: Boolean,
        isWalletEnabled: Boolean,
        source: String,
        typeOfPayment: String,
        forCardType: ForCardType,
        isDefault: Boolean
    )

    fun trackDishQuantityChanged(
        resId: Int,
        orderType: OrderType,
        dishId: String,
        quantity: Int,
        isIncreased: Boolean
    )

    /**
     * items is a raw ArrayList<*>, and position is a plain Int with no nullability.
     */
    fun trackCarouselScrolled(
        resId: String,
        carouselTitle: String,
        items: ArrayList<*>,
        position: Int
    )

    fun trackVariantSelected(
        resId: Int,
        orderType: OrderType,
        variantId: String,
        rank: Int,
        isSelected: Boolean,
        variantCount: Int
    )

    fun trackErrorShown(
        resId: String,
        errorCode: String,
        error: String
    )

    /**
     * Has the same parameter list as trackWidgetImpressionLogged, so an implementation can send
     * both through one helper. The touchpoint list may be null.
     */
    fun trackAtomicWidgetViewed(
        resId: Int,
        orderType: OrderType,
        atomicWidgetSlot: String?,
        atomicWidgetImpressions: Int,
        atomicWidgetPositions: String?,
        atomicWidgetTouchpoints: List<TrackingData>?
    )

    fun trackBannerTapped(resId: Int?, itemName: String?, itineraryUsed: Boolean?, resCity: String?)

    fun trackMenuCategoryShown(resId: Int, orderType: OrderType, id: String, category: String, rank: Int)

    fun trackDepthItemViewed(
        resId: String,
        menuItemId: String,
        depthData: MenuItemDepthData?,
        position: Int?,
        source: String
    )

    fun trackMenuCategoryTapped(resId: Int, orderType: OrderType, id: String, category: String, rank: Int)

    fun trackTipSelected(resId: Int, tipAmount: Int, tipType: String, source: String?)

    fun trackBannerShown(bannerId: String)

    /**
     * orderItems maps a String key to lists of OrderItem. The whole map, the cart total and the
     * pickup flag may each be null.
     */
    fun trackCartSummaryViewed(
        resId: Int?,
        cartTotal: Double?,
        isPickup: Boolean?,
        orderItems: HashMap<String, ArrayList<OrderItem>>?
    )

    /**
     * extras is an optional String-to-String map, and message is paired with a MessageType and a
     * Double amount.
     */
    fun trackMessageShown(
        resId: Int,
        message: String,
        messageType: MessageType,
        amount: Double,
        extras: HashMap<String, String>?,
        source: String
    )

    fun trackOfferApplied(
        offerId: String?,
        resId: Int,
        offerType: String,
        isApplied: Boolean,
        rank: Int,
        discount: Double
    )

    fun trackSectionExpanded(resId: Int, sectionTitle: String?)

    fun trackToggleChanged(isEnabled: Boolean?)

    fun trackDishTapped(
        resId: Int,
        isVeg: Boolean,
        dishId: String?,
        dishName: String?,
        rank: Int,
        position: Int,
        source: String?,
        menuItemId: String?,
        count: Int?
    )

    fun trackRecommendationViewed(
        resId: String,
        recoModel: String,
        recoId: String?,
        menuItemRank: Int?,
        position: Int?,
        count: Int?
    )

    /**
     * listOfTimeStamps is a raw ArrayList<*>. itemsViewedCount arrives as a String, and the
     * customisation and tracking details may be null.
     */
    fun trackItemImpression(
        resId: Int,
        orderType: OrderType,
        categoryName: String,
        itemId: String,
        sessionId: String,
        listOfTimeStamps: ArrayList<*>,
        itemsViewedCount: String,
        itemState: String,
        tag: String?,
        itemListingSource: String?,
        itemCustomisation: PreviousOrderItem?,
        itemTrackingDetails: MenuItemTrackingDetails?
    )

    fun trackSearchResultClicked(
        resId: Int?,
        searchTerm: String,
        dishId: String,
        dishName: String,
        rank: Int,
        resultCount: Int
    )

    fun trackItemCustomizationOpened(
        resId: Int,
        query: String?,
        menuItemData: MenuItemData,
        searchParams: String?,
        orderType: OrderType,
        source: String
    )

    fun trackCartShared(resId: String, cartId: String, source: String, orderType: OrderType)

    fun trackDishRemoved(
        resId: Int,
        orderType: OrderType,
        dishId: String,
        quantity: Int,
        isCustomized: Boolean
    )

    fun trackPromoBannerShown(
        index: Int?,
        rank: Int?,
        title: String?,
        subtitle: String?,
        position: Int?,
        resId: String
    )

    fun trackFlagToggled(resId: Int, rank: Int, flagName: String, title: String, source: String)

    fun trackRecommendationsShown(
        resId: String,
        items: String,
        parentItemId: String,
        parentItemName: String,
        itemCount: String,
        source: String,
        forCardType: ForCardType,
        itemDepth: String
    )

    /**
     * direction is the only nullable field. The remaining values, including isCartEligible, are
     * Strings.
     */
    fun trackOrderStatusViewed(
        resId: Int,
        orderId: String,
        orderStatus: String,
        previousState: String,
        source: String,
        direction: String?,
        color: String,
        sourceLeft: String,
        sourceRight: String,
        isCartEligible: String
    )

    fun trackMenuSwitched(resId: Int, orderType: OrderType, fromMenu: String, toMenu: String)

    fun trackCheckoutAbandoned(
        resId: String,
        resName: String,
        orderSessionId: String,
        orderType: OrderType,
        cartTotal: String,
        source: String,
        checkoutSlide: String
    )

    fun trackOrderNoteAdded(
        resId: Int,
        note: String?,
        orderId: String?,
        noteLength: Int,
        rank: Int,
        source: String,
        count: Int
    )

    /**
     * Same parameters as trackAtomicWidgetViewed.
     */
    fun trackWidgetImpressionLogged(
        resId: Int,
        orderType: OrderType,
        atomicWidgetSlot: String?,
        atomicWidgetImpressions: Int,
        atomicWidgetPositions: String?,
        atomicWidgetTouchpoints: List<TrackingData>?
    )

    fun trackSessionStarted(resId: Int, sessionId: String, source: String)

    fun trackSearchSuggestionTapped(resId: Int, searchTerm: String, suggestion: String)

    fun trackSessionEnded(resId: Int, sessionId: String, isCart: Boolean)

    /**
     * Receives the whole MenuCartInitModel rather than separate fields, so the implementation
     * decides what to extract.
     */
    fun trackCartInitialized(initModel: MenuCartInitModel, resId: Int, source: String, isPickup: Boolean)

    /**
     * currentFilters is List<*> and items a raw ArrayList<*>, while
     * MenuCartTracker.trackItemSearched takes List<String>. Callers bridging the two must convert.
     */
    fun trackItemAddedToCart(
        resId: Int,
        query: String?,
        menuItemData: MenuItemData,
        searchParams: String?,
        isNewSearch: Boolean,
        orderType: OrderType,
        queryType: String?,
        items: ArrayList<*>,
        isSuggested: Boolean?,
        source: String,
        categoryName: String?,
        currentFilters: List<*>,
        sortBy: String?
    )

    fun trackDishLongPressed(
        resId: Int?,
        dishId: String,
        dishName: String,
        source: String,
        rank: Int,
        position: Int
    )
}

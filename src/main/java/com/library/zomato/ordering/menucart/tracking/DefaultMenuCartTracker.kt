/*
 * A stateless singleton implementation of MenuCartTracker that turns menu and combo interactions
 * into analytics events. Category and item-search calls go on to MenuTrackingImpl, mostly with
 * their arguments unchanged. Each combo call builds its own JumboCartEvents record and sends it at
 * once through Jumbo.sendEvent. In the combo methods, the isPu flag picks the "PU" or "O2" prefix
 * of the event name. No state is kept between calls, so callers may invoke the methods in any
 * order and from any point in the flow.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType

/**
 * Because this is an object with no fields, all callers share one instance, and each method builds
 * a new builder per call.
 */
object DefaultMenuCartTracker : MenuCartTracker {
    override fun trackMenuCategoryShown(
        resId: Int,
        orderType: OrderType,
        id: String,
        category: String,
        rank: Int
    ) {
        // Passes every argument to MenuTrackingImpl unchanged, so the event content is decided
        // there.
        MenuTrackingImpl.trackMenuCategoryShown(resId, orderType, id, category, rank)
    }

    override fun trackMenuCategoryTapped(
        resId: Int,
        orderType: OrderType,
        id: String,
        category: String,
        rank: Int
    ) {
        MenuTrackingImpl.trackMenuCategoryTapped(resId, orderType, id, category, rank)
    }

    /**
     * Sends one event per removed combo dish: item.id goes to detail, item.dishCategoryRank to
     * position, and the caller's rank to rank. For example, resId 42 and parentItemId "77" become
     * resId "42" and parentId "77".
     */
    override fun trackComboDishRemoved(resId: Int, parentItemId: String, item: ZMenuItem, rank: Int, isPu: Boolean) {
        val menuItemId = item.id
        val position = item.dishCategoryRank
        // Both branches fill the same fields, so only the event name tells a PU removal from an O2
        // one.
        if (isPu) {
            val builder = JumboCartEvents.Builder()
            builder.eventName = "PUComboDishRemoved"
            builder.resId = resId.toString()
            builder.parentId = parentItemId.toString()
            builder.detail = menuItemId.toString()
            builder.position = position.toString()
            builder.rank = rank.toString()
            Jumbo.sendEvent(builder.build())
        } else {
            val builder = JumboCartEvents.Builder()
            builder.eventName = "O2ComboDishRemoved"
            builder.resId = resId.toString()
            builder.parentId = parentItemId.toString()
            builder.detail = menuItemId.toString()
            builder.position = position.toString()
            builder.rank = rank.toString()
            Jumbo.sendEvent(builder.build())
        }
    }

    /**
     * Unlike the dish added or removed events, this one puts the tabTitle text into the rank field
     * and moves the numeric rank into extra2. Consumers must therefore read extra2 for the rank of
     * this event.
     */
    override fun trackComboCustomizationLoaded(
        resId: Int,
        parentItemId: String,
        menuItem: ZMenuItem,
        tabTitle: String,
        rank: Int,
        isPu: Boolean
    ) {
        val menuItemId = menuItem.id
        val position = menuItem.dishCategoryRank
        if (isPu) {
            val builder = JumboCartEvents.Builder()
            builder.eventName = "PUComboCustomizationLoaded"
            builder.resId = resId.toString()
            builder.parentId = parentItemId.toString()
            builder.detail = menuItemId.toString()
            builder.position = position.toString()
            builder.rank = tabTitle
            builder.extra2 = rank.toString()
            Jumbo.sendEvent(builder.build())
        } else {
            val builder = JumboCartEvents.Builder()
            builder.eventName = "O2ComboCustomizationLoaded"
            builder.resId = resId.toString()
            builder.parentId = parentItemId.toString()
            builder.detail = menuItemId.toString()
            builder.position = position.toString()
            builder.rank = tabTitle
            builder.extra2 = rank.toString()
            Jumbo.sendEvent(builder.build())
        }
    }

    /**
     * isPu is nullable here, and only an explicit true selects the PU event. Both null and false
     * fall through to the O2 name.
     */
    override fun trackComboNavigatorButtonTapped(resId: Int, tabTitle: String, isPu: Boolean?) {
        if (isPu == true) {
            val builder = JumboCartEvents.Builder()
            builder.eventName = "PUComboNavigatorButtonTapped"
            builder.resId = tabTitle
            builder.parentId = resId.toString()
            Jumbo.sendEvent(builder.build())
        } else {
            val builder = JumboCartEvents.Builder()
            builder.eventName = "O2ComboNavigatorButtonTapped"
            builder.resId = tabTitle
            builder.parentId = resId.toString()
            Jumbo.sendEvent(builder.build())
        }
    }

    /**
     * Gives MenuTrackingImpl.trackItemSearch the leading arguments through queryType in order. It
     * then passes the fixed string "menu", then isSuggested, then null, and finally currentFilters
     * and sortBy.
     */
    override fun trackItemSearched(
        resId: Int,
        query: String?,
        item: ZMenuItem,
        searchParams: String,
        isNewSearch: Boolean,
        orderType: OrderType,
        customizationData: CustomizationHelperData?,
        queryType: String?,
        price: Double?,
        isSuggested: Boolean?,
        currentFilters: List<String>,
        sortBy: String?
    ) {
        MenuTrackingImpl.trackItemSearch(
            resId,
            query,
            item,
            searchParams,
            isNewSearch,
            orderType,
            customizationData,
            queryType,
            "menu",
            isSuggested,
            null,
            currentFilters,
            sortBy
        )
    }

    /**
     * Same field mapping as trackComboDishRemoved, but with the ComboDishAdded event names. For
     * example, isPu false with rank 3 sends "O2ComboDishAdded" with rank "3".
     */
    override fun trackComboDishAdded(resId: Int, parentItemId: String, item: ZMenuItem, rank: Int, isPu: Boolean) {
        val menuItemId = item.id
        val position = item.dishCategoryRank
        if (isPu) {
            val builder = JumboCartEvents.Builder()
            builder.eventName = "PUComboDishAdded"
            builder.resId = resId.toString()
            builder.parentId = parentItemId.toString()
            builder.detail = menuItemId.toString()
            builder.position = position.toString()
            builder.rank = rank.toString()
            Jumbo.sendEvent(builder.build())
        } else {
            val builder = JumboCartEvents.Builder()
            builder.eventName = "O2ComboDishAdded"
            builder.resId = resId.toString()
            builder.parentId = parentItemId.toString()
            builder.detail = menuItemId.toString()
            builder.position = position.toString()
            builder.rank = rank.toString()
            Jumbo.sendEvent(builder.build())
        }
    }

    /**
     * Sends a single event carrying the tapped button title and the restaurant id, with isPu
     * choosing the PU or O2 event name.
     */
    override fun trackComboBottomButtonTapped(resId: Int, buttonTitle: String, isPu: Boolean) {
        if (isPu) {
            val builder = JumboCartEvents.Builder()
            builder.eventName = "PUComboBottomButtonTapped"
            builder.resId = resId.toString()
            builder.parentId = buttonTitle
            Jumbo.sendEvent(builder.build())
        } else {
            val builder = JumboCartEvents.Builder()
            builder.eventName = "O2ComboBottomButtonTapped"
            builder.resId = buttonTitle
            builder.parentId = resId.toString()
            Jumbo.sendEvent(builder.build())
        }
    }

    /**
     * Here parentId carries the combo item's own id, detail carries its menuName, and the
     * searchParams string is written into the rank field.
     */
    override fun trackComboPageLoaded(resId: Int, item: ZMenuItem, searchParams: String, isPu: Boolean) {
        val menuItemId = item.id
        val comboDetail = item.menuName
        val position = item.dishCategoryRank
        if (isPu) {
            val builder = JumboCartEvents.Builder()
            builder.eventName = "PUComboPageLoaded"
            builder.resId = resId.toString()
            builder.parentId = menuItemId.toString()
            builder.detail = comboDetail
            builder.position = position.toString()
            builder.rank = searchParams
            Jumbo.sendEvent(builder.build())
        } else {
            val builder = JumboCartEvents.Builder()
            builder.eventName = "O2ComboPageLoaded"
            builder.resId = resId.toString()
            builder.parentId = menuItemId.toString()
            builder.detail = comboDetail
            builder.position = position.toString()
            builder.rank = searchParams
            Jumbo.sendEvent(builder.build())
        }
    }
}

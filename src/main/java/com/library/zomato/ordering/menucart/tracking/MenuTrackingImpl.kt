/*
 * Sends the menu's analytics events. Each public method fills a fresh JumboCartEvents builder
 * inside [send], which builds the event and hands it to Jumbo.sendEvent. Methods that take an
 * OrderType prefix the event name through [orderPrefix], so the same event is named apart for
 * pickup and for other orders. Int ids become strings, and lists are joined with commas into one
 * field. The object keeps no state, and each public method is @JvmStatic so Java callers reach it
 * on the object.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.AdditionalInfoData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType

/** The menu's analytics events: categories seen and tapped, item searches, shares and filters. */
object MenuTrackingImpl {

    /**
     * PICKUP gives "PU" and any other order type gives "O2"; for example, a category shown on a
     * pickup menu is sent as PUMenuCategoryShown.
     */
    private fun orderPrefix(orderType: OrderType) = if (orderType == OrderType.PICKUP) "PU" else "O2"

    /**
     * The builder is the receiver of the block, so bare names in each event's block set builder
     * fields. A new builder for each call keeps one event's fields out of the next.
     */
    private fun send(block: JumboCartEvents.Builder.() -> Unit) = Jumbo.sendEvent(JumboCartEvents.Builder().apply(block).build())

    @JvmStatic
    fun trackMenuCategoryShown(resId: Int, orderType: OrderType, id: String, category: String, rank: Int) = send {
        eventName = "${orderPrefix(orderType)}MenuCategoryShown"
        // this. is needed because the Int parameter shadows the builder's resId field, which takes
        // the string form; for example, 42 is sent as "42".
        this.resId = resId.toString()
        itemID = id
        this.category = category
        this.rank = rank.toString()
    }

    @JvmStatic
    fun trackMenuCategoryTapped(resId: Int, orderType: OrderType, id: String, category: String, rank: Int) = send {
        // This event has the same fields as the shown event and only its name differs, so a shown
        // and a tapped category can be matched by id and rank.
        eventName = "${orderPrefix(orderType)}MenuCategoryTapped"
        this.resId = resId.toString()
        itemID = id
        this.category = category
        this.rank = rank.toString()
    }

    /** An item picked from a menu search: the query, where it was searched and what was filtered. */
    @JvmStatic
    fun trackItemSearch(
        resId: Int,
        query: String?,
        item: ZMenuItem,
        searchParams: String,
        isNewSearch: Boolean,
        orderType: OrderType,
        customizationData: CustomizationHelperData?,
        queryType: String?,
        source: String,
        isSuggested: Boolean?,
        price: Double?,
        currentFilters: List<String>,
        sortBy: String?,
    ) = send {
        eventName = "${orderPrefix(orderType)}MenuItemSearched"
        this.resId = resId.toString()
        // The query may be null and is sent as it is. The item's id and menu name identify what
        // was picked.
        value = query
        itemID = item.id
        detail = item.menuName
        extras = searchParams
        var1 = isNewSearch.toString()
        var2 = queryType
        var3 = isSuggested?.toString()
        // The active filters are joined with commas; for example, ["a", "b"] is sent as "a,b".
        var4 = currentFilters.joinToString(",")
        extra2 = sortBy
        eventSource = source
        // A null price leaves subtotal null. Otherwise the Double's text form is sent, so 199.0
        // becomes "199.0".
        subtotal = price?.toString()
    }

    /** A favourite tap on an item ([isImpression] false) or its favourite control first shown (true). */
    @JvmStatic
    fun trackFavouriteInteraction(
        isImpression: Boolean,
        resId: String,
        itemId: String,
        menuName: String,
        additionalInfoData: AdditionalInfoData?,
        isFavorite: Boolean,
        location: String,
    ) = send {
        // One method serves both events, and the flag picks which name is sent.
        eventName = if (isImpression) "MenuItemFavouriteImpression" else "MenuItemFavouriteClicked"
        this.resId = resId
        itemID = itemId
        detail = menuName
        value = isFavorite.toString()
        var1 = location
        // The calorie text is set only when the additional info and its text exist; otherwise the
        // field is null.
        var2 = additionalInfoData?.calorificText?.text
    }

    @JvmStatic
    fun trackShareClick(resId: Int, itemId: String, source: String) = send {
        eventName = "MenuItemShareClicked"
        this.resId = resId.toString()
        itemID = itemId
        this.source = source
    }

    @JvmStatic
    fun trackDishSearchItemClick(resId: Int?, itemId: String?, isCustomizable: Boolean, source: String) = send {
        eventName = "DishSearchItemClicked"
        // A null restaurant id stays null rather than becoming the text "null".
        this.resId = resId?.toString()
        itemID = itemId
        value = isCustomizable.toString()
        this.source = source
    }

    @JvmStatic
    fun trackFilterApplyEvent(outletId: String?, source: String, appliedFilterIds: ArrayList<String>) = send {
        eventName = "MenuFilterApplied"
        // No parameter here is named resId, so the bare name sets the builder's field straight
        // from the outlet id.
        resId = outletId
        this.source = source
        value = appliedFilterIds.joinToString(",")
    }

    @JvmStatic
    fun trackFilterApply(
        appliedFilterIds: ArrayList<String>,
        previousFilterIds: ArrayList<String>,
        filterGroupNames: List<String>?,
        outletName: String?,
        filterId: String,
        isNovel: Boolean,
        source: String,
    ) = send {
        eventName = "MenuFilterTapped"
        // The filters applied now and the ones before the tap go in separate fields, so the change
        // can be read from a single event.
        value = appliedFilterIds.joinToString(",")
        value1 = previousFilterIds.joinToString(",")
        value2 = filterGroupNames?.joinToString(",")
        // The outlet is sent by name in title; this event sets no restaurant id.
        title = outletName
        itemID = filterId
        value3 = isNovel.toString()
        this.source = source
    }

    @JvmStatic
    fun trackFilterSelection(filterNames: List<String>, outletId: String?, appliedFilterIds: ArrayList<String>, source: String) = send {
        eventName = "MenuFilterSelected"
        resId = outletId
        // The names and the ids of the selection go in separate fields, each joined with commas.
        value = filterNames.joinToString(",")
        value1 = appliedFilterIds.joinToString(",")
        this.source = source
    }

    @JvmStatic
    fun trackFilterImpression(filterIds: List<String>, source: String) = send {
        eventName = "MenuFilterImpression"
        value = filterIds.joinToString(",")
        this.source = source
    }

    @JvmStatic
    fun trackSearchFilter(outletId: String?, source: String) = send {
        eventName = "MenuSearchFilterTapped"
        resId = outletId
        this.source = source
    }

    @JvmStatic
    fun trackFilterError(error: String, source: String) = send {
        eventName = "MenuFilterError"
        value = error
        this.source = source
    }

    /** The menu's next button was tapped, on the menu of restaurant [resId]. */
    @JvmStatic
    fun trackClick(resId: String) = send {
        eventName = "MenuNextButtonClicked"
        // The restaurant id is already a string here, so it is set unchanged.
        this.resId = resId
    }
}

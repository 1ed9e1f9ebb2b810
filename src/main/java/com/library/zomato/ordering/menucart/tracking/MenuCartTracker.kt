/*
 * Declares the menu-category, item-search and combo tracking calls. DefaultMenuCartTracker is the
 * implementation shown: it forwards the category and search calls and builds Jumbo cart events for
 * the combo ones. In that implementation, the isPu argument of each combo method chooses between
 * the PU and O2 event names.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType

interface MenuCartTracker {
    fun trackMenuCategoryShown(resId: Int, orderType: OrderType, id: String, category: String, rank: Int)

    fun trackMenuCategoryTapped(resId: Int, orderType: OrderType, id: String, category: String, rank: Int)

    fun trackComboDishRemoved(resId: Int, parentItemId: String, item: ZMenuItem, rank: Int, isPu: Boolean)

    /**
     * isPu is nullable only here; DefaultMenuCartTracker treats null the same as false.
     */
    fun trackComboNavigatorButtonTapped(resId: Int, tabTitle: String, isPu: Boolean?)

    fun trackComboCustomizationLoaded(
        resId: Int,
        parentItemId: String,
        menuItem: ZMenuItem,
        tabTitle: String,
        rank: Int,
        isPu: Boolean
    )

    /**
     * currentFilters is typed List<String>, so callers must pass string filter names.
     */
    fun trackItemSearched(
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
    )

    fun trackComboDishAdded(resId: Int, parentItemId: String, item: ZMenuItem, rank: Int, isPu: Boolean)

    fun trackComboBottomButtonTapped(resId: Int, buttonTitle: String, isPu: Boolean)

    /**
     * searchParams is non-null here, so callers with no search context must pass some string.
     */
    fun trackComboPageLoaded(resId: Int, item: ZMenuItem, searchParams: String, isPu: Boolean)
}

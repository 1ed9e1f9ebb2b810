package com.library.zomato.ordering.menucart.filter

import com.zomato.android.zcommons.filters.bottomsheet.FilterOptions
import com.zomato.android.zcommons.filters.data.FilterObject

/** How the menu's filters are joined and which of them only sort. */
object MenuFilterCheckerImpl {

    /** The filters that order the menu and leave every item in. */
    val SORT_FILTER_IDS = listOf("price_lh", "price_hl", "rating_hl")

    /** The filter's option as the server names it ("or"); AND when it names none. */
    fun getFilterOption(item: FilterObject.FilterItem): FilterOptions =
        if (item.filterOption.equals("or", ignoreCase = true)) FilterOptions.OR else FilterOptions.AND
}

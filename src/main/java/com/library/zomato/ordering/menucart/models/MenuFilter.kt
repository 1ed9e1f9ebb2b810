package com.library.zomato.ordering.menucart.models

import com.zomato.android.zcommons.filters.data.FilterObject

/**
 * The filters a menu is checked against: those it offers ([availableFilters]) and those applied
 * ([appliedFilters], none when null); [isSearchFilter] says they come from the menu search.
 */
class MenuFilter(
    val availableFilters: List<FilterObject.FilterItem>,
    val appliedFilters: List<FilterObject.FilterItem>?,
    val isSearchFilter: Boolean,
)

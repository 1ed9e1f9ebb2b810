package com.library.zomato.ordering.menucart.filter

import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.zomato.android.zcommons.filters.bottomsheet.FilterOptions

/** The menu's filters: applied, counted and tracked. */
interface MenuFilterHelper : MenuFilterChecker {
    companion object {
        /**
         * Whether [item] stays under the applied filters of [filter]: it carries (as a tag) every
         * applied AND filter's id, and one of the applied OR filters' ids when any is applied.
         * Sorting filters leave every item in. The menu and gold flag are taken as the callers
         * hand them; the tags decide.
         */
        fun matchesFilter(
            filterChecker: MenuFilterHelper,
            item: ZMenuItem,
            filter: MenuFilter,
            menuInfo: ZMenuInfo?,
            isGoldMenuItemFiltered: Boolean
        ): Boolean {
            val tags = item.tags.orEmpty() + item.footerTags.orEmpty()
            val applied = filter.appliedFilters.orEmpty().filter { it.filterID !in MenuFilterCheckerImpl.SORT_FILTER_IDS }
            val (orFilters, andFilters) = applied.partition { MenuFilterCheckerImpl.getFilterOption(it) == FilterOptions.OR }
            return andFilters.all { it.filterID in tags } && (orFilters.isEmpty() || orFilters.any { it.filterID in tags })
        }
    }
}

/*
 * Answers filter questions for the menu by running the repository's items through
 * MenuFilterHelper.matchesFilter, and forwards filter analytics to MenuTrackingImpl.
 * countFilteredItems is the core: it passes the applied filters through repo.menuFilter and counts
 * the matching items of repo.menuMap. findRemovableFilterIds calls it once per candidate filter to
 * find options that would leave no item. refreshFilters passes each section's items to the same
 * repo.menuFilter and then signals the update, so all shared state lives in repo, not in this
 * class.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.menucart.filter.MenuFilterCheckerImpl
import com.library.zomato.ordering.menucart.filter.MenuFilterHelper
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.tracking.MenuAnalyticsEvents
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.zomato.android.zcommons.filters.bottomsheet.FilterOptions
import com.zomato.android.zcommons.filters.bottomsheet.FilterSortingType
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.FilterSections

@Suppress("NestedLambdaShadowedImplicitParameter")
class MenuFilterHelperImpl(
    val dataCurator: MenuDataCurator,
    val repo: MenuCartRepository
) : MenuFilterHelper {

    override fun countFilteredItems(
        availableFilterList: List<FilterObject.FilterItem>,
        appliedFilterList: ArrayList<FilterObject.FilterItem>,
        checkAll: Boolean
    ): Int {
        var resultCount = 0
        // The applied list goes through repo.menuFilter together with a new empty mutable list. If
        // menuFilter is null, MenuFilter gets null as its second argument, and the trailing false
        // is passed as-is.
        val filter = MenuFilter(
            availableFilterList,
            repo.menuFilter?.applyFilterItems(
                appliedFilterList,
                emptyList<FilterObject.FilterItem>().toMutableList(),
                checkAll
            ),
            false
        )
        // Each item of repo.menuMap is tested with the curator's filterChecker, the repository's
        // menuInfo and its customisation-filter flag. An empty menuMap gives 0.
        repo.menuMap.values.forEach { item ->
            if (MenuFilterHelper.matchesFilter(
                    dataCurator.filterChecker, item, filter,
                    menuInfo = repo.menuInfo,
                    isGoldMenuItemFiltered = repo.shouldFilterCustomisationItem()
                )
            ) {
                resultCount++
            }
        }
        return resultCount
    }

    override fun trackFilterApplyEvent(
        outletId: String?,
        s: String,
        appliedFilterIDList: ArrayList<String>
    ) {
        // Each tracking override hands its arguments unchanged to the MenuTrackingImpl method of
        // the same name.
        MenuTrackingImpl.trackFilterApplyEvent(outletId, s, appliedFilterIDList)
    }

    override fun trackFilterApply(
        appliedFilterIDList: ArrayList<String>,
        appliedFilterIDList1: ArrayList<String>,
        filterGroupNamesList: List<String>?,
        outletName: String?,
        filterID: String,
        isNovel: Boolean,
        s: String
    ) {
        MenuTrackingImpl.trackFilterApply(
            appliedFilterIDList,
            appliedFilterIDList1,
            filterGroupNamesList,
            outletName,
            filterID,
            isNovel,
            s
        )
    }

    override fun trackFilterSelection(
        strings: List<String>,
        outletId: String?,
        appliedFilterIDList: ArrayList<String>,
        s: String
    ) {
        MenuTrackingImpl.trackFilterSelection(strings, outletId, appliedFilterIDList, s)
    }

    override fun trackSearchFilter(outletId: String?, s: String) {
        MenuTrackingImpl.trackSearchFilter(outletId, s)
    }

    override fun trackFilterSource(source: String) {
    }

    override fun trackFilterError(errorFilterDataNotFoundInit: String, source: String) {
        MenuTrackingImpl.trackFilterError(errorFilterDataNotFoundInit, source)
    }

    override suspend fun findRemovableFilterIds(
        allFilters: List<FilterObject.FilterItem>,
        currentSelectedFilters: List<FilterObject.FilterItem>
    ): List<String> {
        val removableFilterIdList = ArrayList<String>()
        val testFilterList: ArrayList<FilterObject.FilterItem> = ArrayList()

        // Candidates are filters not already selected (checked by equality), whose option is not
        // OR and whose id is not one of the three listed. Each candidate is tested on top of the
        // current selection.
        allFilters.forEach { iterFilter ->
            if (iterFilter !in currentSelectedFilters &&
                MenuFilterCheckerImpl.getFilterOption(iterFilter) != FilterOptions.OR && iterFilter.filterID !in listOf(
                    "price_lh",
                    "price_hl",
                    "rating_hl"
                )
            ) {
                // Checks whether applying this filter on top of the selected ones still leaves any item
                testFilterList.clear()
                testFilterList.addAll(currentSelectedFilters)
                testFilterList.add(iterFilter)

                val test = ArrayList<String>()
                testFilterList.forEach {
                    it.filterID?.let { filterId -> test.add(filterId) }
                }

                // The count is for the selected filters plus this candidate, with checkAll = true.
                // For example, with [A] selected and candidate B, zero matching items puts B's id
                // into the result.
                val countIfThisFilterRemoved =
                    countFilteredItems(allFilters, testFilterList, true)
                if (countIfThisFilterRemoved == 0) {
                    // A candidate with a null filterID is still counted, but it is never reported.
                    iterFilter.filterID?.let { filterId ->
                        removableFilterIdList.add(filterId)
                    }
                }
            }
        }
        // An empty allFilters list, or no candidate that empties the menu, yields an empty list.
        return removableFilterIdList
    }

    override fun refreshFilters(
        filterSections: List<FilterSections>?,
        menuAnalyticsEvents: MenuAnalyticsEvents?
    ) {
        // Sections whose filterItemList is null are skipped. Every other list is applied with null
        // and false.
        filterSections?.forEach { fSection ->
            val filterItems = fSection.filterItemList
            if (filterItems != null) {
                repo.menuFilter?.applyFilterItems(filterItems, null, false)
            }
        }
        // Runs once after all sections, and also when filterSections is null, as long as
        // repo.menuFilter is not null.
        repo.menuFilter?.onFiltersUpdated()
    }

    override fun trackSortingChange(
        availableFilterList: ArrayList<FilterObject.FilterItem>,
        appliedFilterList: ArrayList<FilterObject.FilterItem>,
        sortingType: FilterSortingType,
        source: String
    ) {
    }

    override fun isVisibleFilter(filterItem: FilterObject.FilterItem): Boolean {
        // Visibility is just the negation of isHidden.
        return !filterItem.isHidden
    }

    override fun isSearchSource(source: String?): Boolean {
        // This is an exact, case-sensitive match, so null or any other source gives false.
        return source == "menu_search"
    }

}

package com.library.zomato.ordering.menucart.filter

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.filters.data.FilterObject
import java.io.Serializable

/** The filters the user picked. */
open class MenuFilterSelection : Serializable {

    /** The filters applied to the menu now. */
    val appliedFilters = ArrayList<FilterObject.FilterItem>()

    /** The applied filters, each time they change. */
    @Transient
    val filtersUpdatedLD = MutableLiveData<List<FilterObject.FilterItem>>()

    /**
     * The filters of [items] that are applied (all of them with [checkAll]). With [into] they are
     * added to it and it is returned, the selection left as it was; without, they replace the
     * selection's filters of [items].
     */
    fun applyFilterItems(
        items: List<FilterObject.FilterItem>,
        into: MutableList<FilterObject.FilterItem>?,
        checkAll: Boolean
    ): List<FilterObject.FilterItem> {
        val picked = items.filter { checkAll || it.isApplied }
        if (into != null) return into.apply { addAll(picked) }
        val ids = items.map { it.filterID }.toSet()
        appliedFilters.removeAll { it.filterID in ids }
        appliedFilters.addAll(picked)
        return appliedFilters
    }

    fun onFiltersUpdated() {
        filtersUpdatedLD.postValue(ArrayList(appliedFilters))
    }
}

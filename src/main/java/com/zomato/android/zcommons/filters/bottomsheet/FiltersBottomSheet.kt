package com.zomato.android.zcommons.filters.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A sheet of filter pills; what the user applies or resets goes to [listener]. */
class FiltersBottomSheet : BottomSheetDialogFragment() {

    /** Hears the filters the sheet applied ([filterType] and [source] as its view model has them), or that it reset them. */
    interface Listener {
        fun onFiltersChanged(filterType: String?, source: String, filters: ArrayList<FilterObject.FilterItem>)
        fun onFiltersReset(source: String)

        /** The sheet's apply: the applied sort pills, the applied filter pills and the sorting they pick. */
        fun applySortAndFilters(
            sort: List<FilterObject.FilterItem>,
            filters: List<FilterObject.FilterItem>,
            sortingType: FilterSortingType,
            source: String
        )

        /** The sheet's apply: the filters applied as it opened, and those applied now. */
        fun onFiltersChanged(
            previousFilters: List<FilterObject.FilterItem>,
            sourceName: String?,
            filters: ArrayList<FilterObject.FilterItem>,
            source: String
        )
    }

    var listener: Listener? = null

    /** The sheet's rows (pills, and rows of pills). */
    var adapter: UniversalAdapter? = null

    fun getViewModel(): FiltersBottomSheetViewModel = ViewModelProvider(this)[FiltersBottomSheetViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FiltersBottomSheet.adapter
        }

    fun viewModel(): FiltersBottomSheetViewModel = getViewModel()
}

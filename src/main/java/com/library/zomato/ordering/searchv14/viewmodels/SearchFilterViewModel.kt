package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.filters.data.FilterActionData

/** The search page's filter requests: a tapped filter pill asks for the filter sheet its key names. */
class SearchFilterViewModel : ViewModel() {

    /** The last sheet asked for: its modal key and the pill's state. */
    val openFilterSheetEvent = MutableLiveData<Pair<String?, FilterActionData.FilterButtonState?>>()

    fun onFilterPillClicked(modalKey: String?, state: FilterActionData.FilterButtonState?) {
        openFilterSheetEvent.value = modalKey to state
    }
}

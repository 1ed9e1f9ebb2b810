package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.searchv14.data.SearchCatalogResponse

/** The auto-suggest screen's view model. */
open class AutoSuggestViewModel : ViewModel() {

    /** Receives get_catalogues answers; null when the call failed. */
    interface Callback {
        fun onCatalogResponse(response: SearchCatalogResponse?)
    }
}

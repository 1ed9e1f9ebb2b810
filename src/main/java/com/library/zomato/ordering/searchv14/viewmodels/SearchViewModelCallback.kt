package com.library.zomato.ordering.searchv14.viewmodels

import com.zomato.android.zcommons.search.data.AutoCompleteAPIResponse

/** Receives get_autocomplete answers; null when the call failed. */
interface SearchViewModelCallback {
    fun onAutoCompleteResponse(response: AutoCompleteAPIResponse?)
}

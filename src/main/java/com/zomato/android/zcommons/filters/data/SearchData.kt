package com.zomato.android.zcommons.filters.data

import java.io.Serializable

/** Search page data: the filter info of a response, and the stripped form that holds only the applied filter keys. */
open class SearchData : Serializable {

    open class FilterInfo : Serializable

    class StrippedFilterInfo(
        val title: String?,
        val appliedFilters: Set<String>?
    ) : Serializable
}

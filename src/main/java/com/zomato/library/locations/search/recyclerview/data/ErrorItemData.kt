package com.zomato.library.locations.search.recyclerview.data

import com.zomato.android.zcommons.recyclerview.RecyclerItemData

/** The error row of the location search list: what went wrong, e.g. no results for the query. */
data class ErrorItemData(val message: String? = null) : RecyclerItemData {
    override fun getType() = 3
}

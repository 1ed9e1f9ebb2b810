/*
 * Holds the address and search rows for one result, plus a retain flag, an optional collapsed
 * title and an address count that defaults to 2.
 */
package com.zomato.library.locations.search.model

import com.zomato.ui.atomiclib.data.text.TextData

data class SearchResult(

    val addressItems: List<LocationSearchItem> = emptyList(),

    val searchItems: List<LocationSearchItem> = listOf(),

    val shouldRetainResult: Boolean = false,

    val defaultAddressCount: Int = 2,

    val collapsedAddressTitle: TextData? = null
)

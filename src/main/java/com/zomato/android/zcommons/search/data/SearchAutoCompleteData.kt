package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer of the tabbed auto-suggestion page: its tab bar, whose tabs each show a page of suggestions. */
class SearchAutoCompleteData(
    @Expose @SerializedName("tab_data") val tabData: SearchTabData? = null,
) : Serializable

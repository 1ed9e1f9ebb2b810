package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The home's search snippet header, as the home response carries it: its search bar. */
class SearchSnippetHeaderData(
    @Expose @SerializedName("search_bar") val searchBarData: SearchBar? = null,
) : Serializable {

    /** A search bar's data: the hint it shows. */
    class SearchBar(@Expose @SerializedName("placeholder") val placeHolder: String? = null) : Serializable
}

package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A page's tab bar, given as the snippet that draws it. */
open class SearchTabData(
    @Expose @SerializedName("tab_snippet") var tabSnippet: SnippetResponseData? = null,
) : Serializable

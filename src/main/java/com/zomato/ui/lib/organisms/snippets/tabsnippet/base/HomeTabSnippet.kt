package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.tab.SubTabProvider
import java.io.Serializable

/** A home tab's row of sub-tabs: each item is the page a sub-tab opens. */
class HomeTabSnippet(
    @Expose @SerializedName("items") var items: List<SubTabProvider>? = null,
) : Serializable

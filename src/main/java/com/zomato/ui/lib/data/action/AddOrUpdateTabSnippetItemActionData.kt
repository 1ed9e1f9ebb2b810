package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import java.io.Serializable

/**
 * Payload of an "add or update tab" action: [item] replaces the tab with its id in the tab
 * snippet [tabSnippetId] (the page's first tab snippet when none is named), or is added to it.
 */
open class AddOrUpdateTabSnippetItemActionData(
    @Expose @SerializedName("tab_snippet_id") var tabSnippetId: String? = null,
    @Expose @SerializedName("item") var item: BaseTabSnippetItem? = null,
) : ActionData, Serializable

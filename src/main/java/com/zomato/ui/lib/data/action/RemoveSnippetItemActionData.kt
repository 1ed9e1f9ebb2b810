package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of a "remove_snippets" action: the ids of the list items to remove. */
open class RemoveSnippetItemActionData(
    @Expose @SerializedName("snippet_ids") var snippetIds: List<String>? = null,
) : ActionData, Serializable

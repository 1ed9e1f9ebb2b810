package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of an action that removes the bounce-back snippets with the given ids. */
open class RemoveBounceBackSnippetActionData(
    @Expose @SerializedName("snippet_ids") var snippetIds: List<String>? = null,
) : ActionData, Serializable {
    /** Set once the page has run the action, so a page shown again does not run it twice. */
    var isActionConsumed: Boolean = false

    /** Seconds the page waits before running the action. */
    @Expose @SerializedName("delay") var delay: Float? = null
}

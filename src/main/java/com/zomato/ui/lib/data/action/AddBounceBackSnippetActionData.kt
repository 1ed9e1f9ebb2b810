package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** Payload of an action that adds bounce-back snippets below the snippet with [snippetId]. */
open class AddBounceBackSnippetActionData(
    @Expose @SerializedName("snippet_id") var snippetId: String? = null,
    @Expose @SerializedName("snippets") var snippets: List<SnippetResponseData>? = null,
) : ActionData, Serializable {
    /** Set once the page has run the action, so a page shown again does not run it twice. */
    var isActionConsumed: Boolean = false

    /** Seconds the page waits before running the action. */
    @Expose @SerializedName("delay") var delay: Float? = null
}

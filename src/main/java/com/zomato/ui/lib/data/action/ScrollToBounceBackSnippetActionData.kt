package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action asking the page to scroll to its bounce-back snippet; consumed once the page has scrolled. */
open class ScrollToBounceBackSnippetActionData(
    @Expose @SerializedName("id") val id: String? = null,
) : Serializable {
    var isActionConsumed: Boolean = false
}

package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of an action that shows or hides the page sections with the given ids. */
open class UpdateSectionVisibilityAction(
    @Expose @SerializedName("section_ids") var sectionIds: List<String>? = null,
    @Expose @SerializedName("is_visible") var isVisible: Boolean? = null,
) : ActionData, Serializable

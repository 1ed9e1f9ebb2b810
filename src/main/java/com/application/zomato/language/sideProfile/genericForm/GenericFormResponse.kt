/*
 * Holds the parsed reply of the generic form request: the form data and a status string, plus
 * optional blocker items, a page-load action and a message, all of which may be null.
 */
package com.application.zomato.language.sideProfile.genericForm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.BlockerItemData
import java.io.Serializable

data class GenericFormResponse(
    @SerializedName("response")
    @Expose
    val response: GenericFormData?,
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("blocker_items")
    @Expose
    val blockerItems: List<BlockerItemData>? = null,
    @SerializedName("page_load_action")
    @Expose
    val pageLoadAction: ActionItemData? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null
) : Serializable

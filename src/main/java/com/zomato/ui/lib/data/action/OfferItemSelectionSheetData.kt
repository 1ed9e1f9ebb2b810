package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of an action that opens the offer item selection sheet of a template; [source] says where from. */
open class OfferItemSelectionSheetData(
    @Expose @SerializedName("sheet_template_id") var sheetTemplateId: String? = null,
    @Expose @SerializedName("source") var source: String? = null,
) : ActionData, Serializable

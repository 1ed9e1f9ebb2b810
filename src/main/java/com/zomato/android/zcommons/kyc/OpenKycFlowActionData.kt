/*
 * Holds the parameters of an action that opens a KYC flow, read by Gson from the JSON keys in its
 * annotations. As ActionData it can sit in an action item, and as Serializable it can travel in a
 * Bundle.
 */
package com.zomato.android.zcommons.kyc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Every field defaults to null, so a missing key stays null; successAction and failureAction are
 * whole action items.
 */
data class OpenKycFlowActionData(
        @Expose
        @SerializedName("context") val context: String? = null,
        @Expose
        @SerializedName("url") val url: String? = null,
        @Expose
        @SerializedName("kyc_type") val kycVerificationType: String? = null,
        @Expose
        @SerializedName("post_body") val postBodyParams: String? = null,
        @Expose
        @SerializedName("query_params") val queryParams: String? = null,
        @Expose
        @SerializedName("success_action") val successAction: ActionItemData? = null,
        @Expose
        @SerializedName("failure_action") val failureAction: ActionItemData? = null
) : Serializable,
        ActionData

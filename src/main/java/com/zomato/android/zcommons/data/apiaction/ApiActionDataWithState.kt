package com.zomato.android.zcommons.data.apiaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** A server call ([apiData]) whose caller shows the state named [successState] once it is sent, or [failureState] when it fails. */
class ApiActionDataWithState(
    @Expose @SerializedName("api_data") var apiData: ApiCallActionData? = null,
    @Expose @SerializedName("success_state") var successState: String? = null,
    @Expose @SerializedName("failure_state") var failureState: String? = null,
) : ActionData, Serializable

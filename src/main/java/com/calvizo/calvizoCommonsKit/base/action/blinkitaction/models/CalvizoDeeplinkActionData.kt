package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** A quick-delivery action that opens [url], a deeplink of the app. */
class CalvizoDeeplinkActionData(
    @Expose @SerializedName("url") val url: String? = null
) : ActionData, Serializable

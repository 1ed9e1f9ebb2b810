package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of an action that opens a place in the maps app. */
open class MapActionData(
    @Expose @SerializedName("latitude") var latitude: String? = null,
    @Expose @SerializedName("longitude") var longitude: String? = null,
) : ActionData, Serializable

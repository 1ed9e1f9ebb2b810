package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** An action that moves the explorer timeline to the given states. */
data class UpdateExplorerTimelineStatesActionData(
    @Expose @SerializedName("states") val states: List<String>? = null,
) : ActionData, Serializable

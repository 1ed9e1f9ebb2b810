package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a tap on a cart widget (type 115) does: the action's type and its payload. */
class BType115Meta(
    @Expose @SerializedName("action_type") var actionType: String? = null,
    @Expose @SerializedName("action_data") var actionData: Any? = null,
) : Serializable

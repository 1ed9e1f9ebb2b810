package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What names a snippet among the others of its list. */
open class IdentificationData(
    @Expose @SerializedName("id") var id: String? = null,
) : Serializable

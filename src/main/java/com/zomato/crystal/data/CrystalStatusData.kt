package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a status message posted for a page: its status and message. */
data class CrystalStatusData(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
) : Serializable {
    data class Container(@Expose @SerializedName("response") val response: CrystalStatusData? = null) : Serializable
}

package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a masked-call request: the number to dial in place of the real one. */
data class MaskedNumberApiResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("masked_number") val maskedNumber: String? = null,
) : Serializable

package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to an instruction post: its status ("success" or "failed"), message and instructions. */
open class InstructionCommonResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("response") val instructionResponse: InstructionResponse? = null,
) : Serializable

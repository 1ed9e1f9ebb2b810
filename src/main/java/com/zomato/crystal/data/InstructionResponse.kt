package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The instructions the server keeps for an order after an instruction post. */
data class InstructionResponse(
    @Expose @SerializedName("instructions") val instructions: ArrayList<InstructionData>? = null,
) : Serializable

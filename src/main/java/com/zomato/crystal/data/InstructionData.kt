package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InstructionData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("text") val text: String? = null,
) : Serializable {
    /** The instruction's text, under the name the instruction sheets read. */
    val instruction: String? get() = text
}

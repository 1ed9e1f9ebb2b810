package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One choice of a server-sent picker: its text and whether it comes selected. */
class Option : Serializable {
    @Expose @SerializedName("text") var text: String? = null
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null
}

package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How long a popup stays before it closes by itself. */
data class AutoDismissData(
    @Expose @SerializedName("time") var time: Long? = null,
) : Serializable {
    fun getTimeInSeconds(): Long? = time
}

package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The delivery-time sheet's content from the server: its title and a button per time that may be picked. */
data class ResponseData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("buttons") val buttons: List<ButtonData>? = null,
) : Serializable

package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A message the location screens show (a GPS hint, a snackbar, an error): its texts and
 * background.
 */
data class MessageData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("error_data") @Expose val errorData: ErrorData? = null
) : Serializable {
    /** The error strip over a message: its text and background. */
    data class ErrorData(
        @SerializedName("error_text") @Expose val errorText: TextData? = null,
        @SerializedName("error_bg_color") @Expose val errorBgColor: ColorData? = null
    ) : Serializable
}

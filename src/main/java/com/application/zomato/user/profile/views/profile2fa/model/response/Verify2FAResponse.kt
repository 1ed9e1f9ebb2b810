package com.application.zomato.user.profile.views.profile2fa.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The server's answer to a 2FA verification: which contact is being changed ("email" or "phone"),
 * the hash that the OTP request carries on, and the texts of the update screen.
 */
class Verify2FAResponse(
    @Expose @SerializedName("header") val header: Header? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("results") val results: Results? = null
) : Serializable {

    class Header(
        @Expose @SerializedName("title") val title: TextData? = null
    ) : Serializable

    class Results(
        @Expose @SerializedName("entity") val entity: String? = null,
        @Expose @SerializedName("hash") val hash: String? = null
    ) : Serializable
}

package com.application.zomato.user.profile.views.profile2fa.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's answer to an OTP request or check of the 2FA contact update: its status and
 * message, and the 2FA results (the hash the next call carries on, and which contact is verified).
 */
class Profile2FAOtpResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("sfa_results") val sfaResults: SfaResults? = null
) : Serializable {

    class SfaResults(
        @Expose @SerializedName("hash") var hash: String? = null,
        @Expose @SerializedName("auth_verification_type") var authVerificationType: String? = null
    ) : Serializable
}

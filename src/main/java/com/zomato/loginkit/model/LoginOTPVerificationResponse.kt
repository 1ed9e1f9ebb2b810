package com.zomato.loginkit.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to verifying a one-time code or creating a user. */
class LoginOTPVerificationResponse : Serializable {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("oauth_token")
    var oauthToken: OauthToken? = null

    /** Set, instead of the tokens, when the email has no account yet: the personal-details page follows. */
    @SerializedName("user_details")
    var userDetails: com.application.zomato.data.LoginOTPVerificationUserDetailResponse? = null

    val isSuccess: Boolean
        get() = "success".equals(status, ignoreCase = true)
}

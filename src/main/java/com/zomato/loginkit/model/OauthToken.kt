package com.zomato.loginkit.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The tokens of a signed-in session. */
data class OauthToken(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("expires_at") val expiresAt: String? = null,
    @SerializedName("token_type") val type: String? = null
) : Serializable

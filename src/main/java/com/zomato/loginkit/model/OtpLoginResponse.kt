package com.zomato.loginkit.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to a request for a one-time login code. */
class OtpLoginResponse : Serializable {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("error_type")
    var errorType: String? = null

    @SerializedName("meta_data")
    var metaData: LoginPageMetaData? = null
}

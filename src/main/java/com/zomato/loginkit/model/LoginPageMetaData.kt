package com.zomato.loginkit.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the login pages show: the user's name, the disclaimer, and the wait before a code may be resent. */
class LoginPageMetaData : Serializable {
    @SerializedName("user_name")
    var userName: String? = null

    @SerializedName("disclaimer_text")
    var disclaimerText: String? = null

    @SerializedName("retry_interval")
    var retryInterval: Int = 0

    /** Takes the values [other] carries; a missing text keeps the current one. */
    fun copy(other: LoginPageMetaData?) {
        if (other == null) return
        other.userName?.let { userName = it }
        other.disclaimerText?.let { disclaimerText = it }
        retryInterval = other.retryInterval
    }
}

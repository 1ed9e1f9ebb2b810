package com.zomato.loginkit.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the login pages show: the user's name, the disclaimer, and the wait before a code may be resent. */
class LoginPageMetaData : Serializable {
    @SerializedName("user_name")
    @set:JvmName("assignUserName")
    var userName: String? = null

    @SerializedName("disclaimer_text")
    @get:JvmName("disclaimerTextValue")
    var disclaimerText: String? = null

    @SerializedName("retry_interval")
    @get:JvmName("retryIntervalValue")
    var retryInterval: Int = 0

    /** The setter and getters in the call form that Kotlin callers use too. */
    fun setUserName(name: String?) {
        userName = name
    }

    fun getDisclaimerText(): String? = disclaimerText

    fun getRetryInterval(): Int = retryInterval

    /** Takes the values [other] carries; a missing text keeps the current one. */
    fun copy(other: LoginPageMetaData?) {
        if (other == null) return
        other.userName?.let { userName = it }
        other.disclaimerText?.let { disclaimerText = it }
        retryInterval = other.retryInterval
    }
}

package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user's gold (red) membership as the home response gives it. */
class RedData(
    @Expose @SerializedName("is_user_red_enabled") private val userRedEnabled: Boolean? = null,
) : Serializable {
    fun getIsUserRedEnabled(): Boolean = userRedEnabled == true
}

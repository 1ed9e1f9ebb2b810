package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a menu request: the restaurant and its menus, or a failure message. */
class MenuResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("menu_info") val menuInfo: ZMenuInfo? = null,
    @SerializedName("restaurant") val restaurant: Restaurant? = null,
) : Serializable

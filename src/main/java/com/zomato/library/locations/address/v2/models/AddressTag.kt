package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A label an address can carry ("home", "work", ...): [identifier] names it to the server; a
 * [default] tag is offered first, the others on request.
 */
data class AddressTag(
    @Expose @SerializedName("identifier") val identifier: String = "",
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_default") val default: Boolean = false
) : Serializable

package com.zomato.commons.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An answer that wraps the plain [Response] under "response". */
open class CommonResponse(
    @Expose @SerializedName("response") var response: Response? = null,
) : Serializable

package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A state of the AR scene ("loading", "error_low_light", ...) with what the server shows for it. */
class ArUIState(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("data") @Expose val data: ArUIStateMedia? = null
) : Serializable

/*
 * Holds a tracking answer under the json key "response"; a missing key leaves it null.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CrystalResponseWrapperV2(
    @Expose @SerializedName("response") val response: CrystalResponseV2? = null,
) : Serializable

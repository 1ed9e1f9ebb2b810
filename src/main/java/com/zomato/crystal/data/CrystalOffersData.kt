package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The offers shown over the tracking page's map, one marker each. */
data class CrystalOffersData(
    @Expose @SerializedName("offers") val offers: List<UniversalRvData>? = null,
) : Serializable

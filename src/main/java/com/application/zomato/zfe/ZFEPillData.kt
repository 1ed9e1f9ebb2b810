package com.application.zomato.zfe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One filter pill of the ZFE dashboard's pill rail; [isSelected] marks the applied one. */
data class ZFEPillData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
) : UniversalRvData, Serializable

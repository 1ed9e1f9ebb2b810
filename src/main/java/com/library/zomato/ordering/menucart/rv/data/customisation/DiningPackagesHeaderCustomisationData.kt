package com.library.zomato.ordering.menucart.rv.data.customisation

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The header of a dining package's customisation. */
open class DiningPackagesHeaderCustomisationData(
    @SerializedName("title") val title: TextData? = null,
) : UniversalRvData, Serializable

package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What a dish includes, as its customisation sheet lists it: a title and one text a part. */
class InclusionListData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("items") val items: List<TextData>? = null,
) : Serializable

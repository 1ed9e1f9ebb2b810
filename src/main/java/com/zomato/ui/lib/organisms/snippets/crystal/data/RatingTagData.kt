package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A tag of a rating (what went well or not): its text, the rating it belongs to and whether it is picked. */
class RatingTagData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("rating") var rating: Int? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
) : UniversalRvData, Serializable

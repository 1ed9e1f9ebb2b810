package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One rating a feedback snippet offers: its value, its label, and whether it is the one picked. */
class FeedbackRateItem(
    @Expose @SerializedName("rating") val rating: Int? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean = false,
) : Serializable

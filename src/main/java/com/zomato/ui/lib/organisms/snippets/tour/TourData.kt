package com.zomato.ui.lib.organisms.snippets.tour

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A tour step: which tour it is and the text it shows over its row. */
open class TourData(
    @Expose @SerializedName("id") var id: TourType? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
) : Serializable

package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A dish of an order that the user rates. */
open class DishRatingSnippetData(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("rating") var rating: Int? = null,
) : UniversalRvData, Serializable

package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/** The "rate the restaurant" row of an order: its title and the stars given so far (0 = none). */
open class RestaurantRatingSnippetData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("rating") var rating: Rating? = null,
) : BaseSnippetData(), UniversalRvData, Serializable {

    /** The number of stars given. */
    open class Rating(
        @Expose @SerializedName("value") var value: Int? = null,
    ) : Serializable
}

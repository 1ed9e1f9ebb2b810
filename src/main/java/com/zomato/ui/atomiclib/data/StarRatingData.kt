/*
 * Gson-filled rating holder whose five fields stay null when their keys are absent;
 * ZStarRatingData wraps it for views.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A star rating: its value (0 to 5), text, count text and colours. */
open class StarRatingData : Serializable {
    /**
     * Nullable, so a missing rating stays distinct from 0.0.
     */
    @Expose @SerializedName("value") var value: Double? = null
    @Expose @SerializedName("tag_text") var tagText: TextData? = null
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null
    @Expose @SerializedName("tag_color") var tagColorData: ColorData? = null
    @Expose @SerializedName("star_color") var starColor: ColorData? = null
}

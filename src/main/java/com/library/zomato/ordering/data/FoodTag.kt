package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/** A dietary tag of a dish (veg, non-veg, ...): the [slug] dishes name it by and the [tagData] it shows as. */
open class FoodTag(
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("tag") val tagData: TagData? = null,
    /** Whether the tag's text is drawn inside the slug's image rather than as a tag of its own. */
    @SerializedName("should_append_text_with_slug_image") val shouldAppendTextWithSlugImage: Boolean? = null,
) : Serializable

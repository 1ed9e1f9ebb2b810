/*
 * Models the popup's top container, held under OrderPlacePopupData's "top_container" key: a title,
 * a tag and a background gradient. Any key missing from the JSON leaves its field null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class OrderPlacePopupTopContainerData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("tag")
    val tagData: TagData? = null,
    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null
) : Serializable

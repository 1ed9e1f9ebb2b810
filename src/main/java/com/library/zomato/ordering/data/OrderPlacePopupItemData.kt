/*
 * Describes one row in OrderPlacePopupData.items: a title, a subtitle, a leading image and a
 * separator config, each nullable. Java serialization of a row succeeds only if TextData,
 * ImageData and SnippetConfigSeparator are serializable too.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

data class OrderPlacePopupItemData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,
    @Expose
    @SerializedName("separator")
    val separatorData: SnippetConfigSeparator? = null
) : Serializable

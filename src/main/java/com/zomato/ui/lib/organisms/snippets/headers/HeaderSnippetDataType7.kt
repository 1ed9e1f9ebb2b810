/*
 * Holds a type-7 page header as parsed from the server's JSON keys. The class is open, so
 * subclasses can add fields, and it is Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A page header of type 7: title, subtitle, image, a button on the right and its background colour. */
open class HeaderSnippetDataType7(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("image") var image: ImageData? = null,
    @Expose @SerializedName("right_button") var rightButton: ButtonData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
) : UniversalRvData, Serializable {
    /**
     * A plain getter that returns the same value as the subtitle property.
     */
    fun getSubtitleData(): TextData? = subtitle
}

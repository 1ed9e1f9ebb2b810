/*
 * Gson-readable data for a card row. The card wraps one optional header read from the "header"
 * key, and that header's image, title and right icon button come from their own keys. Every field
 * defaults to null, so any missing key leaves it null.
 */
package com.library.zomato.ordering.menucart.rv.data.itemscard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A card of an order's items: its header (image, title and a right icon button). */
class ItemsCardRVData(
    @Expose @SerializedName("header") val header: Header? = null,
) : UniversalRvData, Serializable {

    class Header(
        @Expose @SerializedName("image") val image: ImageData? = null,
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("right_icon_button") val rightIconButton: ButtonData? = null,
    ) : Serializable
}

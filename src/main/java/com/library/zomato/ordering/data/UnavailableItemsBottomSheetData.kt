/*
 * Holds the parsed json of this sheet: a header, a title and top, bottom and right buttons, each
 * null when the response omits it.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The sheet the menu shows when saved cart items are no longer available. */
class UnavailableItemsBottomSheetData(
    @SerializedName("header_title") val headerTitle: HeaderTitle? = null,
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("top_button") val topButton: ButtonData? = null,
    @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @SerializedName("right_button") val rightButton: ButtonData? = null,
) : Serializable {
    /**
     * The header arrives as an object whose "title" key holds the text, not as a bare text.
     */
    class HeaderTitle(@SerializedName("title") val title: TextData? = null) : Serializable
}

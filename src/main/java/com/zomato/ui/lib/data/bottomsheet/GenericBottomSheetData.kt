package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A bottom sheet from the server: header, snippet items, bottom buttons. */
open class GenericBottomSheetData(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("header") var header: Header? = null,
    @Expose @SerializedName("items") var items: List<SnippetResponseData>? = null,
    @Expose @SerializedName("bottom_button") var bottomButton: ButtonData? = null,
    @Expose @SerializedName("horizontal_bottom_buttons") var horizontalBottomButtons: HorizontalBottomButtons? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("dismiss_action") var dismissAction: ActionItemData? = null,
) : ActionData, Serializable {

    /** The sheet's header: title, subtitle, image and close button. */
    open class Header(
        @Expose @SerializedName("title") var title: TextData? = null,
        @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
        @Expose @SerializedName("image") var image: ImageData? = null,
        @Expose @SerializedName("close_button") var closeButton: ButtonData? = null,
    ) : Serializable

    /**
     * Two buttons side by side; the right one takes [proportionateWidth] of the row (0..1) and the
     * left one the rest.
     */
    open class HorizontalBottomButtons(
        @Expose @SerializedName("left_button") var leftButtonData: ButtonData? = null,
        @Expose @SerializedName("right_button") var rightButtonData: ButtonData? = null,
        @Expose @SerializedName("proportionate_width") var proportionateWidth: Float? = null,
    ) : Serializable
}

package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-text card with a top-right button on a coloured container. */
open class V2ImageTextSnippetDataType10(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("image") var imageData: ImageData? = null,
    @Expose @SerializedName("top_right_button") var topRightButton: ButtonData? = null,
    @Expose @SerializedName("container_color") var containerColor: ColorData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable

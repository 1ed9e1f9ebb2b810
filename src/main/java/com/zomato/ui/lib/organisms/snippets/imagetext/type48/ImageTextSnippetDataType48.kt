/*
 * Defines the type-48 snippet's data, read from JSON through the Gson field names, and the
 * callback a host implements to receive taps on it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type48

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An image-text snippet (type 48): an image and a title, and what a tap on it does. */
class ImageTextSnippetDataType48(
    @Expose @SerializedName("image") var image: ImageData? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
) : BaseSnippetData(), UniversalRvData

interface ImageTextSnippetType48Interaction {
    /**
     * Gets the click action alongside the whole data. Both are nullable, so the receiver must
     * handle a tap with no action or no data.
     */
    fun onSnippetType48Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType48?)
}

package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An image-text snippet (v2 type 14): an image, a title and a subtitle, and what a tap on it does. */
class V2ImageTextSnippetDataType14(
    @Expose @SerializedName("image") var image: ImageData? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
) : BaseSnippetData(), UniversalRvData

interface V2ImageTextSnippetType14Interaction {
    fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?)
}

package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An info card: an image beside a title and subtitle, a top-right icon and a cross to close it. */
class ImageTextSnippetDataType33(
    @Expose @SerializedName("image") var imageData: ImageData? = null,
    @Expose @SerializedName("title") var titleData: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitleData: TextData? = null,
    @Expose @SerializedName("top_right_icon") var topRightIcon: IconData? = null,
    @Expose @SerializedName("cross_button") var crossButton: IconData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
) : BaseSnippetData(), UniversalRvData

package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An image-text card (v2 type 29): image, title and the action a tap on it runs. */
class V2ImageTextSnippetDataType29(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("image") var imageData: ImageData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
) : BaseTrackingData(), UniversalRvData

package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A toast card on the write-review page, for the review ("review") or the photos ("photo"). */
class ReviewToastSectionItemData(
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("image") val imageData: ImageData? = null,
    @SerializedName("button") val buttonData: ButtonData? = null,
    @SerializedName("bg_color") val bgColor: ColorData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable

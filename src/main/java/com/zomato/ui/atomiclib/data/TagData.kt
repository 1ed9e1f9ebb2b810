package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A small label: its text, fill and border colours, size, image and click action. */
data class TagData(
    @Expose @SerializedName("tag_text") var tagText: TextData? = null,
    @Expose @SerializedName("tag_color") @get:JvmName("tagColorDataValue") var tagColorData: ColorData? = null,
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
    @Expose @SerializedName("tag_color_int") var tagColor: Int? = null,
    @Expose @SerializedName("size") var tagSize: String? = null,
    @Expose @SerializedName("image") var image: ImageData? = null,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Float? = null,
    @Expose @SerializedName("click_action") @get:JvmName("clickActionValue") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("gradient") var gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("border") var border: BorderData? = null,
) : Serializable {
    /** The same as [clickAction], for callers that use the getter form. */
    fun getClickAction(): ActionItemData? = clickAction

    /** The tag's fill colour: [tagColorData], else [tagColor]; null with neither. */
    fun getBackgroundColor(context: android.content.Context): Int? =
        com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData(context, tagColorData) ?: tagColor

    /** The same as [tagColorData], for callers that use the getter form. */
    fun getTagColorData(): ColorData? = tagColorData
}

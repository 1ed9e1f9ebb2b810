package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BorderData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * A crystal (order status) row: title and subtitle beside a left icon or image, right icons and
 * tag, a top-right and a bottom button, an optional audio clip ([subtitle_media]) and a message
 * box under it. [impressionAction] is reported once when the row is first bound.
 */
class CrystalSnippetDataType6(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("left_icon") var leftIconData: IconData? = null,
    @Expose @SerializedName("left_image") var leftImage: ImageData? = null,
    @Expose @SerializedName("top_left_image") var topLeftImage: ImageData? = null,
    @Expose @SerializedName("right_icon") var rightIconData: IconData? = null,
    @Expose @SerializedName("right_composite_icon") var rightCompositeIconData: IconDataWithHighlight? = null,
    @Expose @SerializedName("right_tag") var rightTag: TagData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("left_footer_image") var leftFooterImage: ImageData? = null,
    @Expose @SerializedName("top_right_button") var topRightButton: ButtonData? = null,
    @Expose @SerializedName("bottom_button") var bottomButton: ButtonData? = null,
    @Expose @SerializedName("subtitle_media") var subtitle_media: Media? = null,
    @Expose @SerializedName("bottom_container") var bottomMessageContainer: BottomMessageContainer? = null,
    @Expose @SerializedName("impression_action") var impressionAction: ActionItemData? = null,
    @Expose @SerializedName("should_disable_impression_tracking") var shouldDisableImpressionTracking: Boolean? = null,
) : BaseSnippetData(), UniversalRvData {
    fun disableImpressionTracking(): Boolean? = shouldDisableImpressionTracking
}

/** The message box under a type-6 row, with a pointer triangle in its border colour. */
class BottomMessageContainer(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("border") var border: BorderData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
) : Serializable

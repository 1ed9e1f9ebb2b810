package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BorderData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A row with a left image, a title, a subtitle (cut after [SubtitleData.maxTruncationLineLimit]
 * lines with a "read more" tail) and a right button, on a plain or gradient background with a
 * border; a tap on the row runs [snippetData].
 */
class V2ImageTextSnippetDataType37(
    @Expose @SerializedName("click_action") var snippetData: ActionItemData? = null,
    @Expose @SerializedName("image") var imageData: ImageData? = null,
    @Expose @SerializedName("title") var titleData: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitleData: SubtitleData? = null,
    @Expose @SerializedName("subtitle_tail_text_color") var subtitleTailTextColor: ColorData? = null,
    @Expose @SerializedName("right_button") var rightButton: ButtonData? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Float? = null,
    @Expose @SerializedName("border") var border: BorderData? = null,
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
    @Expose @SerializedName("bg_color") var snippetBg: ColorData? = null,
    @Expose @SerializedName("gradient") var gradientColorData: GradientColorData? = null,
) : BaseSnippetData(), UniversalRvData {
    /** Width (px) that the row's other views take besides the left image, for the subtitle cut. */
    @Transient
    var additionalTruncatePadding: Float = 0f

    class SubtitleData : TextData() {
        @Expose @SerializedName("max_truncation_line_limit") var maxTruncationLineLimit: Int? = null
    }
}

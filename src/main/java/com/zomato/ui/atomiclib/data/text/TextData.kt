package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** A text from the server with its colour, font, icons and layout hints. */
open class TextData(
    @Expose @SerializedName("text") var text: String? = null,
    @Expose @SerializedName("color") @get:JvmName("colorValue") var color: ColorData? = null,
    @Expose @SerializedName("font") var font: TextSizeData? = null,
    @Expose @SerializedName("prefix_icon") var prefixIcon: IconData? = null,
    @Expose @SerializedName("suffix_icon") var suffixIcon: IconData? = null,
    @Expose @SerializedName("max_lines") var maxLines: Int? = null,
    @Expose @SerializedName("alignment") var alignment: String? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("prefix_image") var prefixImage: ImageData? = null,
    @Expose @SerializedName("suffix_image") var suffixImage: ImageData? = null,
    @Expose @SerializedName("prefix_text") var prefixText: String? = null,
    @Expose @SerializedName("suffix_text") var suffixText: String? = null,
    @Expose @SerializedName("markdown") var markDownVersion: Int? = null,
    @Expose @SerializedName("line_spacing") var lineSpacing: Float? = null,
) : Serializable {

    /** True when the text keeps its size instead of shrinking to fit. */
    @Expose @SerializedName("should_not_adjust_font_size") var shouldNotAdjustFontSize: Boolean? = null

    /** Whether the text holds tappable links; its markdown is then read. */
    @Expose @SerializedName("is_clickable") var isClickable: Boolean? = null

    override fun equals(other: Any?): Boolean =
        other is TextData && other.text == text && other.color == color && other.font == font &&
            other.prefixIcon == prefixIcon && other.suffixIcon == suffixIcon && other.maxLines == maxLines &&
            other.alignment == alignment && other.bgColor == bgColor

    override fun hashCode(): Int = listOf(text, color, font, prefixIcon, suffixIcon, maxLines, alignment, bgColor).hashCode()

    override fun toString(): String = "TextData(text=$text)"

    /** The same as [color], for callers that use the getter form. */
    fun getColor(): ColorData? = color
}

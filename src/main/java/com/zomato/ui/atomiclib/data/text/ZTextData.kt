package com.zomato.ui.atomiclib.data.text

import android.text.TextUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * What a [com.zomato.ui.atomiclib.atom.ZTextView] shows: the text of a [TextData] (or a plain
 * text), its text type (weight digit and size digit, e.g. 22 or 43), and colours. The server's
 * font and colour win over the type and colour resource given here as defaults.
 */
class ZTextData private constructor(
    val type: Int,
    val text: CharSequence?,
    val textData: TextData?,
    /** A colour resource used when the data names no colour (0: none). */
    val textColorRes: Int,
    /** A theme attribute used when neither data nor [textColorRes] gives a colour (0: none). */
    val textColorAttr: Int,
    /** A background colour resource (0: none). */
    val bgColorRes: Int,
    val maxLines: Int,
    val ellipsize: TextUtils.TruncateAt?,
    /** The visibility a view takes when there is no text (View.GONE by default). */
    val visibilityIfNull: Int,
    val markdownContent: CharSequence?,
) : UniversalRvData {
    val color: ColorData? get() = textData?.color
    val font: TextSizeData? get() = textData?.font
    val prefixIcon: IconData? get() = textData?.prefixIcon
    val suffixIcon: IconData? get() = textData?.suffixIcon
    val prefixImage: ImageData? get() = textData?.prefixImage
    val suffixImage: ImageData? get() = textData?.suffixImage
    val alignment: String? get() = textData?.alignment
    val textAlignment: String? get() = alignment
    val bgColor: ColorData? get() = textData?.bgColor

    /** The type the data's font names, else the given one. */
    val textViewType: Int get() = textData?.font?.let { textTypeOf(it) } ?: type

    companion object {
        /** 0 for a missing size. */
        private fun sizeDigit(size: String?): Int = when (size) {
            "050" -> 1; "100" -> 2; "200" -> 3; "300" -> 4; "400" -> 5
            "500" -> 6; "600" -> 7; "700" -> 8; "800", "900" -> 9
            else -> 0
        }

        private fun weightDigit(weight: String?): Int = when (weight?.lowercase()) {
            "light", "regular" -> 1
            "medium" -> 2
            "semibold" -> 3
            "bold" -> 4
            "extrabold", "black" -> 5
            else -> 0
        }

        /** The text type a server font names; null when its weight or size is unknown. */
        @JvmStatic
        fun textTypeOf(font: TextSizeData): Int? {
            val w = weightDigit(font.weight)
            val s = sizeDigit(font.size)
            return if (w == 0 || s == 0) null else w * 10 + s
        }

        /** The regular-weight type of a server font's size; null when the size is unknown. */
        @JvmStatic
        fun sizeTypeOf(font: TextSizeData): Int? = sizeDigit(font.size).takeIf { it != 0 }?.let { 10 + it }

        private fun firstNonZero(vararg values: Int): Int = values.firstOrNull { it != 0 } ?: 0

        /** [bgColor] is a last default for the text's colour: its callers pass text colours under that name (black titles, grey subtitles, the same green as textColor). */
        @JvmStatic
        @JvmOverloads
        fun create(
            type: Int = 0,
            textData: TextData? = null,
            fallbackText: String? = null,
            textColor: Int = 0,
            bgColor: Int = 0,
            maxLines: Int = Int.MAX_VALUE,
            ellipsize: TextUtils.TruncateAt? = TextUtils.TruncateAt.END,
            visibilityIfNull: Int = 8,
            markdownContent: CharSequence? = null,
            textColorAttr: Int = 0,
            data: TextData? = null,
            textSize: Int = 0,
            textSizeData: Int = 0,
            textColorRes: Int = 0,
            textColorResId: Int = 0,
            textColorId: Int = 0,
            color: Int = 0,
            colorRes: Int = 0,
            colorResId: Int = 0,
            colorToken: Int = 0,
            defaultTextColor: Int = 0,
            colorAttr: Int = 0,
            defaultTextColorAttr: Int = 0,
            text: TextData? = null,
        ): ZTextData {
            val td = textData ?: data ?: text
            return ZTextData(
                type = firstNonZero(type, textSize, textSizeData),
                text = td?.text ?: fallbackText,
                textData = td,
                textColorRes = firstNonZero(textColor, textColorRes, textColorResId, textColorId, color, colorRes, colorResId, colorToken, defaultTextColor, bgColor),
                textColorAttr = firstNonZero(textColorAttr, colorAttr, defaultTextColorAttr),
                bgColorRes = 0,
                maxLines = td?.maxLines ?: maxLines,
                ellipsize = ellipsize,
                visibilityIfNull = visibilityIfNull,
                markdownContent = markdownContent,
            )
        }

        /** A plain [text] with no server styling. */
        @JvmStatic
        fun create(
            type: Int = 0,
            text: CharSequence?,
            textColor: Int = 0,
            bgColor: Int = 0,
            maxLines: Int = Int.MAX_VALUE,
            ellipsize: TextUtils.TruncateAt? = TextUtils.TruncateAt.END,
            visibilityIfNull: Int = 8,
            textColorAttr: Int = 0,
            textSize: Int = 0,
            textSizeData: Int = 0,
            textColorRes: Int = 0,
            textColorResId: Int = 0,
            textColorId: Int = 0,
            color: Int = 0,
            colorRes: Int = 0,
            colorResId: Int = 0,
            colorToken: Int = 0,
            defaultTextColor: Int = 0,
            colorAttr: Int = 0,
            defaultTextColorAttr: Int = 0,
        ): ZTextData = ZTextData(
            type = firstNonZero(type, textSize, textSizeData),
            text = text,
            textData = null,
            textColorRes = firstNonZero(textColor, textColorRes, textColorResId, textColorId, color, colorRes, colorResId, colorToken, defaultTextColor, bgColor),
            textColorAttr = firstNonZero(textColorAttr, colorAttr, defaultTextColorAttr),
            bgColorRes = 0,
            maxLines = maxLines,
            ellipsize = ellipsize,
            visibilityIfNull = visibilityIfNull,
            markdownContent = null,
        )

        /** The same as [create]. */
        @JvmStatic
        fun with(type: Int, textData: TextData?, textColor: Int = 0): ZTextData =
            create(type, textData, textColor = textColor)

        /**
         * The positional form: [prefixText] and [suffixText] either side of the text, [colorResId] its
         * colour when the data gives none. The icons, background and [textColorAttr] given here are
         * not drawn by the text view.
         */
        @JvmStatic
        fun create(
            type: Int, textData: TextData?, prefixText: String?, suffixText: String?,
            prefixIcon: com.zomato.ui.atomiclib.data.IconData?, suffixIcon: com.zomato.ui.atomiclib.data.IconData?,
            bgColor: com.zomato.ui.atomiclib.data.ColorData?, textColorAttr: Int, colorResId: Int,
        ): ZTextData = fromSizeToSize(type, textData, prefixText, suffixText, colorResId)

        /** The same as [create], with the data's own font size taking over the type's size. */
        @JvmStatic
        fun fromSizeToSize(
            type: Int, textData: TextData?, prefixText: String? = null, suffixText: String? = null,
            colorResId: Int = 0, maxLines: Int = Int.MAX_VALUE,
        ): ZTextData {
            val d = create(type, textData, colorResId = colorResId, maxLines = maxLines)
            if (d.text == null || (prefixText.isNullOrEmpty() && suffixText.isNullOrEmpty())) return d
            // The prefix and suffix stand either side of the text, a space apart.
            val text = listOfNotNull(prefixText?.takeIf { it.isNotEmpty() }, d.text, suffixText?.takeIf { it.isNotEmpty() }).joinToString(" ")
            return ZTextData(d.type, text, d.textData, d.textColorRes, d.textColorAttr, d.bgColorRes, d.maxLines, d.ellipsize, d.visibilityIfNull, d.markdownContent)
        }

        /** The same as [create], for a default colour resource named defaultColor. */
        @JvmStatic
        fun print(type: Int, textData: TextData?, defaultColor: Int = 0): ZTextData = create(type, textData, defaultTextColor = defaultColor)

        /** The same as [create], for a colour resource named colorRes. */
        @JvmStatic
        fun setOtherProps(type: Int, textData: TextData?, colorRes: Int = 0): ZTextData =
            create(type, textData, colorRes = colorRes)
    }
}

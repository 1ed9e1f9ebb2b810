package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The kit's text view. Its text type is two digits: the weight (1 regular, 2 medium, 3 semibold,
 * 4 bold, 5 extra bold) and the size (1 = sushi_textsize_050 up to 9 = sushi_textsize_800).
 */
open class ZTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
    textViewType: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var textViewType: Int = 0
        private set

    init {
        if (textViewType != 0) setTextViewType(textViewType)
    }

    /** Applies the size and weight of text [type]. */
    fun setTextViewType(type: Int) {
        if (type <= 0) return
        textViewType = type
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(getTextSizeDimen(type)))
        typeface = Typeface.create(Typeface.SANS_SERIF, if (type / 10 >= 3) Typeface.BOLD else Typeface.NORMAL)
    }

    /** Shows [data] (see [ViewUtils2.setTextData]). */
    fun setTextData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

    fun setZTextData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

    fun applyTextData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

    fun setData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

    /** Shows a server text with this view's own type and colour as defaults. */
    fun setTextData(data: TextData?) = ViewUtils2.setTextData(this, data)

    /** Applies everything of [data] but its visibility; [text] is the text to show. */
    internal fun applyZTextData(data: ZTextData?, text: CharSequence) {
        this.text = text
        data ?: return
        setTextViewType(data.textViewType)
        val color = ViewUtils2.getColorFromData(context, data.color)
            ?: data.textColorRes.takeIf { it != 0 }?.let { ContextCompat.getColor(context, it) }
            ?: data.textColorAttr.takeIf { it != 0 }?.let { attrColor(it) }
        if (color != null) setTextColor(color)
        val bg = ViewUtils2.getColorFromData(context, data.bgColor)
            ?: data.bgColorRes.takeIf { it != 0 }?.let { ContextCompat.getColor(context, it) }
        if (bg != null) setBackgroundColor(bg)
        if (data.maxLines != Int.MAX_VALUE) maxLines = data.maxLines
        ellipsize = data.ellipsize
        data.alignment?.let { gravity = ViewUtils2.getTextGravity(it) }
    }

    private fun attrColor(attr: Int): Int? {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return null
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    private var glyphPrefix: String? = null

    /** The icon-font glyph of [code] (hex) before the text; a null code removes it. */
    fun setTextDrawableStart(code: String?) {
        val current = text?.toString().orEmpty()
        val plain = glyphPrefix?.let { current.removePrefix(it) } ?: current
        glyphPrefix = ViewUtils2.iconCodeToText(code)?.let { "$it " }
        text = (glyphPrefix ?: "") + plain
    }

    private var glyphSuffix: String? = null

    /** The icon-font glyph of [code] (hex) after the text; a null code removes it. */
    fun setTextDrawableEnd(code: String?) {
        val current = text?.toString().orEmpty()
        val plain = glyphSuffix?.let { current.removeSuffix(it) } ?: current
        glyphSuffix = ViewUtils2.iconCodeToText(code)?.let { " $it" }
        text = plain + (glyphSuffix ?: "")
    }

    fun setMaxLinesAndEllipsize(lines: Int?, truncateAt: TextUtils.TruncateAt?) {
        maxLines = lines ?: Int.MAX_VALUE
        ellipsize = truncateAt
    }

    /** Lets the text scroll inside the view, or not. */
    fun setScrollable(scrollable: Boolean) {
        movementMethod = if (scrollable) ScrollingMovementMethod() else null
        isVerticalScrollBarEnabled = scrollable
    }

    /** Shows or hides the view with its text: GONE when [text] is empty. */
    fun setTextOrGone(text: CharSequence?) {
        this.text = text
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        private val SIZE_DIMENS = intArrayOf(
            R.dimen.sushi_textsize_050, R.dimen.sushi_textsize_100, R.dimen.sushi_textsize_200,
            R.dimen.sushi_textsize_300, R.dimen.sushi_textsize_400, R.dimen.sushi_textsize_500,
            R.dimen.sushi_textsize_600, R.dimen.sushi_textsize_700, R.dimen.sushi_textsize_800,
        )

        /** The text size dimension of text [type] (its size digit; 300 when the digit is 0). */
        @JvmStatic
        fun getTextSizeDimen(type: Int): Int {
            val digit = type % 10
            return if (digit in 1..9) SIZE_DIMENS[digit - 1] else R.dimen.sushi_textsize_300
        }

        @JvmStatic
        fun getTextSizeRes(type: Int): Int = getTextSizeDimen(type)

        @JvmStatic
        fun getTextSizeDimenRes(type: Int): Int = getTextSizeDimen(type)
    }
}

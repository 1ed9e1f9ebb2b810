package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

/**
 * A [ZTextView] that ends long text with an ellipsis after [maxLines] lines; [setTruncatedText]
 * cuts a text to a number of lines itself and ends it with "… [tailText]" in [tailColor].
 */
open class ZTruncatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZTextView(context, attrs, defStyleAttr) {
    init {
        ellipsize = TextUtils.TruncateAt.END
    }

    /** The words after the ellipsis of a cut text, e.g. "read more". */
    @set:JvmName("tailTextValue")
    var tailText: String? = null
    @set:JvmName("tailColorValue")
    var tailColor: Int = currentTextColor

    /** Whether [setTruncatedText] with a plain text cuts it at all (else it shows it whole). */
    var truncate = true
        @JvmName("truncateValue") set

    /** The lines a plain text is cut to. */
    var truncateLineLimit = 2

    fun setTailText(text: String?) {
        tailText = text
    }

    fun setTailColor(color: Int) {
        tailColor = color
    }

    fun setTruncate(truncate: Boolean) {
        this.truncate = truncate
    }

    /** Shows [text], cut to [truncateLineLimit] lines (less this view's padding) while [truncate] is on. */
    fun setTruncatedText(text: String) {
        if (!truncate) {
            setText(text)
            return
        }
        setTruncatedText(android.text.SpannableString(text), truncateLineLimit, (paddingLeft + paddingRight).toFloat())
    }
    private var showFullTextOnClick = false

    /** With true, a tap on a cut text shows all of it. */
    fun setShowFullTextOnClick(show: Boolean) {
        showFullTextOnClick = show
    }

    /** Shows a plain [text] as the form below does, with [horizontalPadding] in whole pixels. */
    fun setTruncatedText(text: String, lineLimit: Int, horizontalPadding: Int) =
        setTruncatedText(android.text.SpannableString(text), lineLimit, horizontalPadding.toFloat())

    /**
     * Shows [text] within [lineLimit] lines of the screen's width less [horizontalPadding] px; a
     * longer text is cut at the last line so that "… [tailText]" fits after it.
     */
    fun setTruncatedText(text: Spannable, lineLimit: Int, horizontalPadding: Float) {
        maxLines = Int.MAX_VALUE
        val width = (resources.displayMetrics.widthPixels - horizontalPadding).toInt().coerceAtLeast(1)
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build()
        if (lineLimit <= 0 || layout.lineCount <= lineLimit) {
            setText(text)
            setOnClickListener(null)
            isClickable = false
            return
        }
        val tail = tailText.orEmpty()
        val tailWidth = paint.measureText("… $tail")
        val lastStart = layout.getLineStart(lineLimit - 1)
        var end = layout.getLineEnd(lineLimit - 1)
        while (end > lastStart && (text[end - 1] == '\n' || paint.measureText(text, lastStart, end) + tailWidth > width)) end--
        val cut = SpannableStringBuilder(text.subSequence(0, end)).append("… ")
        val tailStart = cut.length
        cut.append(tail)
        cut.setSpan(ForegroundColorSpan(tailColor), tailStart, cut.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(cut)
        if (showFullTextOnClick) {
            setOnClickListener {
                setText(text)
                setOnClickListener(null)
                isClickable = false
            }
        }
    }
}

package payments.zomato.paymentkit.ui.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Text styling of the payment screens. */
object PaymentUiUtils {
    private val boldMark = Regex("\\{bold\\}(.*?)\\{/bold\\}")

    /**
     * Shows [text] in [colorRes]; each part written as {bold}...{/bold} is set in bold and then
     * passed to [boldStyle], which may restyle it further.
     */
    fun setBoldText(text: String, textView: TextView, colorRes: Int, boldStyle: (TextPaint) -> Unit) {
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
        textView.text = bold(text, boldStyle)
    }

    /** Sets the view's own text with its {bold}...{/bold} parts in bold, keeping its colour. */
    fun styleText(textView: TextView) {
        textView.text = bold(textView.text?.toString() ?: "") {}
    }

    private fun bold(text: String, boldStyle: (TextPaint) -> Unit): SpannableString {
        val plain = StringBuilder()
        val ranges = ArrayList<IntRange>()
        var last = 0
        for (m in boldMark.findAll(text)) {
            plain.append(text, last, m.range.first)
            val start = plain.length
            plain.append(m.groupValues[1])
            ranges += start until plain.length
            last = m.range.last + 1
        }
        plain.append(text, last, text.length)
        val spannable = SpannableString(plain)
        for (r in ranges) {
            spannable.setSpan(object : CharacterStyle() {
                override fun updateDrawState(tp: TextPaint) {
                    tp.typeface = Typeface.create(tp.typeface, Typeface.BOLD)
                    boldStyle(tp)
                }
            }, r.first, r.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}

/*
 * Builds a SpannableStringBuilder, copying plain stretches as they are and replacing each markup
 * token with its inner text plus a span. Null input yields an empty string.
 */
package com.zomato.ui.atomiclib.markdown

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan

/**
 * Reads the small markdown the server's texts use: **bold**, *italic* and [label](url) links.
 * With [keepLinks] false a link keeps only its label.
 */
object MarkdownParser {

    /**
     * The lazy groups match the shortest run, and ** is tried before *, so bold is not read as two
     * italics; "a **b** c" gives "a b c" with b bold.
     */
    private val token = Regex("""\*\*(.+?)\*\*|\*(.+?)\*|\[(.+?)]\((.+?)\)""")

    @JvmStatic
    @JvmOverloads
    fun parse(text: String?, keepLinks: Boolean = true): CharSequence {
        text ?: return ""
        val out = SpannableStringBuilder()
        var last = 0
        for (m in token.findAll(text)) {
            out.append(text, last, m.range.first)
            val start = out.length
            // Unmatched groups come back as empty strings, which is how the branches below are
            // chosen; a match that is neither bold nor italic is a link.
            val (bold, italic, label, url) = m.destructured
            when {
                bold.isNotEmpty() -> {
                    out.append(bold)
                    out.setSpan(StyleSpan(Typeface.BOLD), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                italic.isNotEmpty() -> {
                    out.append(italic)
                    out.setSpan(StyleSpan(Typeface.ITALIC), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                else -> {
                    out.append(label)
                    if (keepLinks) out.setSpan(URLSpan(url), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // Copying resumes after the token, and the tail after the last match is appended
            // below.
            last = m.range.last + 1
        }
        out.append(text, last, text.length)
        return out
    }
}

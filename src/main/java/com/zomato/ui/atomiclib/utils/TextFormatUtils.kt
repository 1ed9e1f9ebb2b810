package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.text.TextUtils
import android.widget.TextView

/**
 * [text] ready to show: with [isMarkdown] its markup (bold, italics, links) is applied, whatever
 * the [markdownVersion]; otherwise it stays plain.
 */
fun getFormattedText(context: Context?, text: String?, isMarkdown: Boolean, markdownVersion: Int?): CharSequence? =
    if (isMarkdown) ViewUtils.formatText(context, text) else text

/** At most [lines] lines (no limit when null), cut with [truncateAt]. */
fun TextView.setMaxLinesAndEllipsize(lines: Int?, truncateAt: TextUtils.TruncateAt?) {
    maxLines = lines ?: Int.MAX_VALUE
    ellipsize = truncateAt
}

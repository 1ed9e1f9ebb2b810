package com.zomato.library.mediakit

import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.StyleSpan

/** Helpers shared by the media kit's review screens. */
object MediaKitCommonLib {

    /**
     * The review text to send or keep: the editor's text, trimmed. The tagged (bold) spans travel
     * apart, as the tag map built from [textBoldSpans], so the text itself stays plain.
     */
    @JvmStatic
    fun getFormattedReviewText(builder: SpannableStringBuilder, textBoldSpans: HashMap<StyleSpan, Int>): String =
        builder.toString().trim()

    /** The review text to send, under the name the review upload calls. */
    @JvmStatic
    fun buildReviewText(builder: SpannableStringBuilder, textBoldSpans: HashMap<StyleSpan, Int>): String =
        getFormattedReviewText(builder, textBoldSpans)

    /** A time given in seconds, told relative to now ("Just now", "5 minutes ago"). */
    @JvmStatic
    fun getFriendlyTime(seconds: Long): String {
        val millis = seconds * 1000
        val now = System.currentTimeMillis()
        if (now - millis < DateUtils.MINUTE_IN_MILLIS) return "Just now"
        return DateUtils.getRelativeTimeSpanString(millis, now, DateUtils.MINUTE_IN_MILLIS).toString()
    }
}

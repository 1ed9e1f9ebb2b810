package com.zomato.ui.atomiclib.utils.rv.helper

/** List data whose grid span comes from its [SpanLayoutConfig]. */
interface ItemSpanProvider : SpanLayoutConfigHolder {
    /** The spans taken of [totalSpans]: totalSpans / spanCount, at least 1. */
    fun getItemSpan(totalSpans: Int): Int {
        val count = spanLayoutConfig?.spanCount?.takeIf { it > 0 } ?: 1
        return (totalSpans / count).coerceIn(1, totalSpans)
    }
}

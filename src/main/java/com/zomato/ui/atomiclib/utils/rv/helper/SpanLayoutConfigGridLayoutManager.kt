package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid of [TOTAL_SPANS] columns in which each item takes the share its [SpanLayoutConfig] names
 * (a whole row without one). Items are read through whichever provider is given.
 */
open class SpanLayoutConfigGridLayoutManager @JvmOverloads constructor(
    context: Context?,
    dataProvider: SpanLayoutConfigDataProvider? = null,
    adapter: ItemAtPositionProvider? = null,
    spanConfigCallback: ItemProvider? = null,
) : GridLayoutManager(context, TOTAL_SPANS) {

    /** Gives the item at an adapter position. */
    interface ItemProvider {
        fun getItemAtPosition(position: Int): Any?
    }

    interface ItemAtPositionProvider : ItemProvider

    interface SpanLayoutConfigDataProvider : ItemProvider

    private val provider: ItemProvider? = dataProvider ?: adapter ?: spanConfigCallback

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = spanOf(provider?.getItemAtPosition(position))
        }
    }

    companion object {
        /** Divisible by 1, 2, 3, 4 and 6, so rows of those many items fill exactly. */
        const val TOTAL_SPANS = 12

        @JvmStatic
        fun spanOf(item: Any?): Int = when (item) {
            is ItemSpanProvider -> item.getItemSpan(TOTAL_SPANS)
            is SpanLayoutConfigHolder -> {
                val count = item.spanLayoutConfig?.spanCount?.takeIf { it > 0 } ?: 1
                (TOTAL_SPANS / count).coerceIn(1, TOTAL_SPANS)
            }
            else -> TOTAL_SPANS
        }
    }
}

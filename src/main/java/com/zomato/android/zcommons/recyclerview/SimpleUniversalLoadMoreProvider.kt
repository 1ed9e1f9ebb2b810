package com.zomato.android.zcommons.recyclerview

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.BaseLoadMoreViewHolder

/**
 * Pages a universal list: says whether there is more to load, loads it, and makes the row shown at
 * the end while it loads. Subclasses answer either [hasMoreData] or [shouldLoadMore].
 */
abstract class SimpleUniversalLoadMoreProvider : UniversalAdapter.LoadMoreCallback {

    open fun shouldLoadMore(): Boolean = false

    override fun hasMoreData(): Boolean = shouldLoadMore()

    abstract fun createLoadMoreViewHolder(context: Context): BaseLoadMoreViewHolder
}

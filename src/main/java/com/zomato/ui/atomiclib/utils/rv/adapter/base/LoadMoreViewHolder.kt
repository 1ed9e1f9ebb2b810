package com.zomato.ui.atomiclib.utils.rv.adapter.base

import android.view.View

/** A load-more row of the universal lists. */
open class LoadMoreViewHolder(itemView: View) : BaseLoadMoreViewHolder(itemView)

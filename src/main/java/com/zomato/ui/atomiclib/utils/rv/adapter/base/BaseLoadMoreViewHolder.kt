package com.zomato.ui.atomiclib.utils.rv.adapter.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row at the end of a paged list that shows the next page loading, or its error. */
abstract class BaseLoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

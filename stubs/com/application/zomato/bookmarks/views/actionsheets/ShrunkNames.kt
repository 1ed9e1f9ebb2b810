// Stands in for the shrunk member names of AppBarLayout, RecyclerView and SwipeRefreshLayout that the action sheet observers call.
package com.application.zomato.bookmarks.views.actionsheets

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout

/** AppBarLayout.f: expands or collapses the bar. */
fun AppBarLayout.f(expanded: Boolean, animate: Boolean, force: Boolean) = setExpanded(expanded, animate)

/** RecyclerView.u0: jumps to a position. */
fun RecyclerView.u0(position: Int) = scrollToPosition(position)

/** SwipeRefreshLayout.c: whether it is refreshing now. */
val SwipeRefreshLayout.c: Boolean
    get() = isRefreshing

// Stands in for the shrunk member names of RecyclerView, its layout managers and AppBarLayout that the search page calls.
package com.library.zomato.ordering.searchv14

import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.L: the holder at an adapter position, or null. */
fun RecyclerView.L(position: Int): RecyclerView.ViewHolder? = findViewHolderForAdapterPosition(position)

/** RecyclerView.p0: adds a scroll listener. */
fun RecyclerView.p0(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)

/** RecyclerView.u0: jumps to a position. */
fun RecyclerView.u0(position: Int) = scrollToPosition(position)

/** RecyclerView.z0: scrolls smoothly to a position. */
fun RecyclerView.z0(position: Int) = smoothScrollToPosition(position)

/** LayoutManager.z0: restores a saved scroll state. */
fun RecyclerView.LayoutManager.z0(state: Parcelable?) = onRestoreInstanceState(state)

/** LinearLayoutManager.i1: the first completely visible position, or -1. */
fun LinearLayoutManager.i1(): Int = findFirstCompletelyVisibleItemPosition()

/** AppBarLayout.e: removes an offset listener. */
fun AppBarLayout.e(listener: AppBarLayout.OnOffsetChangedListener?) = removeOnOffsetChangedListener(listener)

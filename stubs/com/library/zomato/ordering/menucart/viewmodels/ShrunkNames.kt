// Stands in for the shrunk member names of RecyclerView's layout managers that the menucart view models' runnables call.
package com.library.zomato.ordering.menucart.viewmodels

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** LinearLayoutManager.j1: the last completely visible position. */
fun LinearLayoutManager.j1(): Int = findLastCompletelyVisibleItemPosition()

/** LinearLayoutManager.k1: the last visible position. */
fun LinearLayoutManager.k1(): Int = findLastVisibleItemPosition()

/** LayoutManager.C: the view at a position, or null. */
fun RecyclerView.LayoutManager.C(position: Int): View? = findViewByPosition(position)

/** BottomSheetBehavior.P: sets the peek height. */
fun com.google.android.material.bottomsheet.BottomSheetBehavior<*>.P(height: Int) = setPeekHeight(height)

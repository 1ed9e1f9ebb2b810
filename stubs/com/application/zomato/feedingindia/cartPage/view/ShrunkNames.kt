// Stands in for the shrunk member names of RecyclerView's layout managers that the cart event observer calls (as the menucart and search stand-ins read them).
package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** LinearLayoutManager.i1: the first completely visible position, or -1. */
fun LinearLayoutManager.i1(): Int = findFirstCompletelyVisibleItemPosition()

/** LinearLayoutManager.k1: the last visible position. */
fun LinearLayoutManager.k1(): Int = findLastVisibleItemPosition()

/** LayoutManager.C: the view at a position, or null. */
fun RecyclerView.LayoutManager.C(position: Int): View? = findViewByPosition(position)

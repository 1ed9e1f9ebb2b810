// Stands in for the shrunk member names of RecyclerView and Material classes that the customisation sheet calls.
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** BottomSheetBehavior.P: sets the peek height. */
fun BottomSheetBehavior<*>.P(height: Int) = setPeekHeight(height)

/** RecyclerView.L: the holder at an adapter position, or null. */
fun RecyclerView.L(position: Int): RecyclerView.ViewHolder? = findViewHolderForAdapterPosition(position)

/** RecyclerView.h: adds an item decoration. */
fun RecyclerView.h(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)

/** BottomSheetBehavior.O: whether the sheet can be swiped away. */
fun BottomSheetBehavior<*>.O(hideable: Boolean) = setHideable(hideable)

/** BottomSheetBehavior.M: adds a state callback. */
fun BottomSheetBehavior<*>.M(callback: BottomSheetBehavior.BottomSheetCallback) = addBottomSheetCallback(callback)

/** RecyclerView.k: adds a scroll listener. */
fun RecyclerView.k(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)

/** ViewPropertyAnimatorCompat.f: animates translationY to [value]. */
fun androidx.core.view.ViewPropertyAnimatorCompat.f(value: Float) = translationY(value)

/** ViewPropertyAnimatorCompat.c: sets the duration in ms. */
fun androidx.core.view.ViewPropertyAnimatorCompat.c(duration: Long) = setDuration(duration)

/** ViewPropertyAnimatorCompat.d: sets the listener. */
fun androidx.core.view.ViewPropertyAnimatorCompat.d(listener: androidx.core.view.ViewPropertyAnimatorListener?) = setListener(listener)

/** ViewPropertyAnimatorCompat.e: starts the animation. */
fun androidx.core.view.ViewPropertyAnimatorCompat.e() = start()

/** LinearLayoutManager.j1: the last completely visible position. */
fun androidx.recyclerview.widget.LinearLayoutManager.j1(): Int = findLastCompletelyVisibleItemPosition()

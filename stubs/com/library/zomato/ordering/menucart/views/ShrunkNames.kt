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

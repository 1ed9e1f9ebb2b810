// Stands in for the shrunk member names of RecyclerView, Material and Fragment classes that the form sheet calls.
package com.zomato.android.zcommons.genericformbottomsheet

import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** LinearLayoutManager.z: recycle the rows when the list leaves the window. */
var LinearLayoutManager.z: Boolean
    get() = recycleChildrenOnDetach
    set(value) { recycleChildrenOnDetach = value }

/** BottomSheetBehavior.k: the peek height. */
var BottomSheetBehavior<*>.k: Int
    get() = peekHeight
    set(value) { peekHeight = value }

/** BottomSheetBehavior.P: sets the peek height. */
fun BottomSheetBehavior<*>.P(height: Int) = setPeekHeight(height)

/** BottomSheetBehavior.H: skip the collapsed state when hiding. */
var BottomSheetBehavior<*>.H: Boolean
    get() = skipCollapsed
    set(value) { skipCollapsed = value }

/** FragmentTransaction.o: commits, allowing state loss. */
fun FragmentTransaction.o(): Int = commitAllowingStateLoss()

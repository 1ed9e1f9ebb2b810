/* Stand-in for RecyclerView.LayoutManager's shrunk name C (the view at an adapter position), which the unlock reveal calls. */
package com.application.zomato.red.nitro.unlockflow.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.LayoutManager.C(position: Int): View? = findViewByPosition(position)

package com.calvizo.calvizoCommonsKit.base

import androidx.recyclerview.widget.RecyclerView

/** Something a page asks its list to do (scroll, redraw and the like), run on the list once it is there. */
fun interface RecyclerViewAction {
    fun performOn(recyclerView: RecyclerView?)
}

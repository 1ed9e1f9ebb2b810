package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A row of a [com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerViewAdapter]; its type picks the row's view. */
interface RvItem {
    fun getType(): Int
}

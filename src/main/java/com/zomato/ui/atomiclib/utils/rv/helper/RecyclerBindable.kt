package com.zomato.ui.atomiclib.utils.rv.helper

/** A view (or holder) that shows one list item's data. */
interface RecyclerBindable<T> {
    fun setData(data: T?)
}

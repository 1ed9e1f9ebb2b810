package com.zomato.ui.atomiclib.utils.rv

/** Shows one row's item in the row's views. */
interface ItemBinder<T> {
    fun setItem(item: T)
}

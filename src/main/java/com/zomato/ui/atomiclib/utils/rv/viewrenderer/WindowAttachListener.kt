package com.zomato.ui.atomiclib.utils.rv.viewrenderer

/** A view holder told when its view is attached to or detached from the window. */
interface WindowAttachListener {
    fun onAttachToWindow()
    fun onDetachFromWindow()
}

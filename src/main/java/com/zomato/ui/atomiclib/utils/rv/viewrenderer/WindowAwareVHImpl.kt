package com.zomato.ui.atomiclib.utils.rv.viewrenderer

/** A view holder's part that is told when its view enters and leaves the window. */
interface WindowAwareVHImpl {
    fun onAttachToWindow()
    fun onDetachFromWindow()
}

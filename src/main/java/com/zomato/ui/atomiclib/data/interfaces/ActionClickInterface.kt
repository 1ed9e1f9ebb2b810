package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/** What a snippet runs when its action view is clicked. */
fun interface ActionClickInterface {
    fun onClick(view: View)
}

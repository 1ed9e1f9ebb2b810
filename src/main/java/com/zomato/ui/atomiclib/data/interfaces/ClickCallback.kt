package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/** Told of a click on [view] (a snippet's action that the screen carries out). */
fun interface ClickCallback {
    fun onClick(view: View?)
}

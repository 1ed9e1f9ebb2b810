package com.zomato.ui.android.baseClasses

/** A host screen that colours the status bar for its child fragments. */
interface StatusBarColorHandler {
    fun setStatusBarColor(color: Int)
}

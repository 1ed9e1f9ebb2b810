package com.zomato.ui.android.baseClasses

/** A host screen whose status bar a child fragment may set. */
interface StatusBarHandler {
    fun setStatusBarConfig(config: StatusBarConfig)
}

package com.zomato.ui.android.baseClasses

/** A host screen that applies a child's status-bar configuration. */
interface StatusBarConfigHandler {
    fun applyStatusBarConfig(config: StatusBarConfig)
}

package com.daldelia.quickdelivery.common

/** A quick-delivery screen's toolbar: told when its navigation (back) icon is tapped. */
interface ToolbarCallback {
    fun onNavigationClicked()
}

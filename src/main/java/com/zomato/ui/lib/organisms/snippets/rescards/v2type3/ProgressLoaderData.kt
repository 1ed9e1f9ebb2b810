package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

/** A list item that shows a loader while an action on it runs. */
interface ProgressLoaderData {
    fun setShowProgressLoader(show: Boolean)
}

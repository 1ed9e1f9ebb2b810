package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

/** A card that can show a progress loader over itself (while its action runs). */
interface ProgressLoaderData {
    fun setShowProgressLoader(show: Boolean)
}

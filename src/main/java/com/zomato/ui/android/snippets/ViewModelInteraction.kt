package com.zomato.ui.android.snippets

/**
 * What a review's translation view models ask of the screen that holds them.
 */
interface ViewModelInteraction {
    /** Shows the translation provider's logo; a null url shows none. */
    fun showProviderImage(url: String?)
}

package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.molecules.VSearchBar

/** Hands the search bar's text changes to the page. */
class SearchTextChangeListener(private val fragment: SearchV14Fragment) : VSearchBar.OnTextChangeListener {
    override fun onTextChanged(text: String) {
        fragment.onSearchTextChanged(text)
    }
}

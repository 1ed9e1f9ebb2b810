package com.library.zomato.ordering.preferences.view

import androidx.lifecycle.Observer

/** Hands each value of one of the preferences', the search page's and the generic cart's live data to its page function; [kind] names which. */
class PreferencesObserverAdapter(private val function: (Any?) -> Unit, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}

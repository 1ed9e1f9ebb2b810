package com.library.zomato.ordering.fab

import android.view.View

/** Opens and closes the list of the menu button ([listView]). */
class MenuFabExpander(private val listView: View) {

    var isOpen: Boolean = false
        private set

    fun setExpanded(expanded: Boolean) {
        isOpen = expanded
        listView.visibility = if (expanded) View.VISIBLE else View.GONE
    }
}

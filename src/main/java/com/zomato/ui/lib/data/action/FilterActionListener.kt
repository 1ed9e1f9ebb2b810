package com.zomato.ui.lib.data.action

/** A page told when filters were applied. */
interface FilterActionListener {
    fun onFilterApplied()
}

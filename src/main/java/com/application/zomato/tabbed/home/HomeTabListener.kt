/*
 * Callback contract for reacting when the home tab at a given position is selected.
 */
package com.application.zomato.tabbed.home

interface HomeTabListener {
    fun onTabSelected(position: Int)
}

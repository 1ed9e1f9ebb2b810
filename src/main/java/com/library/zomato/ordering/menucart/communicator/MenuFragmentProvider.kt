/*
 * Gives MenuCartViewImpl the menu fragment and the menu stories fragment, each nullable when not
 * present.
 */
package com.library.zomato.ordering.menucart.communicator

import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment

interface MenuFragmentProvider {
    fun getMenuFragment(): MenuFragment?
    fun getMenuStoriesFragment(): MenuStoriesFragment?
}

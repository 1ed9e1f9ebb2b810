/*
 * Gives access to the menu page and the smart menu page; either may be null when absent.
 */
package com.library.zomato.ordering.menucart.communicator

import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment

interface MenuAndSmartMenuProvider {
    fun getMenuFragment(): MenuFragment?
    fun getSmartMenuFragment(): SmartMenuFragment?
}

/*
 * Gives the menu-cart view holder's Listener callbacks a helpers-level type.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.menucart.rv.viewholders.MenuCartViewHolder

interface MenuCartItemListener : MenuCartViewHolder.Listener

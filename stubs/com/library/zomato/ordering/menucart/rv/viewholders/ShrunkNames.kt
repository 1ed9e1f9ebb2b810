// Stands in for the shrunk RecyclerView member name that the menu-cart view holders' click dispatcher calls.
package com.library.zomato.ordering.menucart.rv.viewholders

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.z0: scrolls smoothly to a position. */
fun RecyclerView.z0(position: Int) = smoothScrollToPosition(position)

// Stands in for the shrunk RecyclerView and Lifecycle member names that the menu-cart view holders' click dispatchers call.
package com.library.zomato.ordering.menucart.rv.viewholders

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.z0: scrolls smoothly to a position. */
fun RecyclerView.z0(position: Int) = smoothScrollToPosition(position)

/** Lifecycle.c: stops an observer following the lifecycle. */
fun Lifecycle.c(observer: LifecycleObserver) = removeObserver(observer)

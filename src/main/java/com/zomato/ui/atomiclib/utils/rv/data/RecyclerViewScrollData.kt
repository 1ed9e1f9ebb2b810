package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

/**
 * Where a horizontal list should scroll to when bound ([scrollToPos]); [shouldResetScroll] drops
 * one such request (the list stays where the user left it) and is then cleared.
 */
class RecyclerViewScrollData(
    var scrollToPos: Number? = null,
    var shouldResetScroll: Boolean = false,
) : Serializable

package com.zomato.ui.lib.utils.autoscroll

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list host that a snippet asks to scroll on to one of its items (continuous scrolling). */
interface AutoScrollListener {
    fun scrollToItem(data: UniversalRvData?)
}

/** The name the chat SDK's commons config gives the list host that scrolls on. */
typealias AutoScrollContract = AutoScrollListener

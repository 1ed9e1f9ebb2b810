package com.zomato.ui.lib.data.action

/** A page that scrolls its list to the item an action names. */
interface ScrollToItemActionListener {
    fun handleScrollToItem(actionData: ScrollToItemActionData)
}

package com.library.zomato.ordering.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What runs the actions of a cart's buttons. */
interface CartActionHandler {
    fun handleClickAction(clickAction: ActionItemData?)
}

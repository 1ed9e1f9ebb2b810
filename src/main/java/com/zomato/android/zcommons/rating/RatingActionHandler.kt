package com.zomato.android.zcommons.rating

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the actions of a rating snippet through [clickHandler]. */
class RatingActionHandler(val clickHandler: ClickHandler) {

    fun interface ClickHandler {
        fun onAction(actionItemData: ActionItemData)
    }
}

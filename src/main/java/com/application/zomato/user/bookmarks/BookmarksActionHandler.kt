package com.application.zomato.user.bookmarks

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the click actions of the bookmarks page's buttons. */
interface BookmarksActionHandler {
    fun handleClickAction(action: ActionItemData?)
}

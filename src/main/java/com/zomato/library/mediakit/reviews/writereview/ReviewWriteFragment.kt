package com.zomato.library.mediakit.reviews.writereview

import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The write-review screen under the name its alert buttons' dispatchers use. */
typealias ReviewWriteFragment = WriteReviewFragment

/** What the write-review screen's alert buttons run: each action goes to the app's resolver from the screen. */
class ReviewWriteActionInteraction(private val fragment: WriteReviewFragment) {
    fun handleClickAction(action: ActionItemData?) {
        if (action == null) return
        ZCommonsInit.communicator.handleActionItemClick(action, fragment.activity, context = fragment.context)
    }

    fun onAction(action: ActionItemData?) = handleClickAction(action)
}

package com.zomato.library.mediakit.reviews.writereview

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The choices of the popup shown when a review with unsaved changes is left: cancel, submit or discard. */
interface ReviewWriteInteraction {
    fun onCancel(data: ActionItemData)
    fun onSubmit(data: ActionItemData)
    fun onDiscard(data: ActionItemData)
}

package com.application.zomato.app

import android.app.Activity
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The app's side of the reviews kit: the kit's click actions run through the app's action handling. */
class ReviewsKitCommunicatorImpl {

    /** Runs [clickAction] from [activity]; a null action does nothing. */
    fun handleAction(activity: Activity?, clickAction: ActionItemData?) {
        clickAction ?: return
        ZCommonsInit.communicator.handleActionItemClick(clickAction, activity, context = activity)
    }

    /** The same, under the name the feed's observers call. */
    fun handleActionItemData(activity: Activity?, data: ActionItemData?) = handleAction(activity, data)
}

package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.DialogFragment
import com.google.android.play.core.appupdate.d_2
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The chat's message feedback sheet; its buttons' actions run through the host's click-action handling. */
class MessageFeedbackFragment : DialogFragment() {

    /** Runs [actionItemData] from this sheet; null does nothing. */
    fun handleClickAction(actionItemData: ActionItemData?) {
        actionItemData ?: return
        d_2.u_2?.handleClickAction(context, actionItemData)
    }
}

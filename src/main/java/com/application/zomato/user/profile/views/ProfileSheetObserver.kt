package com.application.zomato.user.profile.views

import androidx.lifecycle.Observer
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.commons.common.CommonsResult
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the action a profile sheet asks for ([id] 0: bottom sheet, 1: action sheet), as the app's action handler does. */
class ProfileSheetObserver(private val fragment: ProfileFragment, private val id: Int) : Observer<CommonsResult<ActionItemData>?> {

    override fun onChanged(value: CommonsResult<ActionItemData>?) {
        val action = value?.getContentIfNotHandled() ?: return
        val activity = fragment.activity ?: return
        ZCommonsInit.communicator.handleActionItemClick(action, activity)
    }
}

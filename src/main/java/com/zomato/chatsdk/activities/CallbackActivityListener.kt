package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.viewmodels.CallbackActivityVM

/** The cancel-callback alert's answer: the callback is cancelled and the alert closes. */
class CallbackActivityListener(val activity: CallbackActivity) : ChatSDKDialogFragment.ActionListener {
    override fun onDialogAction(fragment: ChatSDKDialogFragment) {
        activity.callbackViewModel?.restartCallback(CallbackActivityVM.RestartCallbackType.CANCEL)
        fragment.dismissAllowingStateLoss()
    }
}

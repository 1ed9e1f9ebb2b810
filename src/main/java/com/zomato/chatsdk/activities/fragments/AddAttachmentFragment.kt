package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.DialogFragment
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper

/** The chat's sheet for picking an attachment; its close button dismisses it. */
class AddAttachmentFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun onCloseClicked(fragment: AddAttachmentFragment) = ChatUiHelper.dismissFragment(fragment)
    }
}

package com.application.zomato.user.contactPermissions.view

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** One tab of the contact permissions page; its bottom button's action goes to [listener]. */
class ContactPermissionsTabFragment : Fragment() {

    interface Listener {
        fun onBottomButtonClicked(action: ActionItemData?, callback: ContactPermissionsActionCallback)
    }

    class TabResponse(val bottomButton: ButtonData?)

    lateinit var listener: Listener
    var tabResponse: TabResponse? = null
}

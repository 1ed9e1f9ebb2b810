package com.application.zomato.pro.membership.domain

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the membership page is asked to do: run a click action, say something, or close. */
sealed class ProMembershipAction {
    class ResolveClickAction(val actionItemData: ActionItemData?) : ProMembershipAction()
    class ShowToast(val message: String?) : ProMembershipAction()
    object Close : ProMembershipAction()
}

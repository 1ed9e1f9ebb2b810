/*
 * Shows the fragment's cancel dialog using the dialog data, message and confirm callback held on
 * CancelViewData itself; no dialog shows unless both data and message are non-null.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.CancelViewData

class CancelViewAction(private val fragment: BaseCartFragment) : Function1<CancelViewData, Unit> {
    override fun invoke(cancelViewData: CancelViewData) {
        CancelViewData.dialogData?.let { dialogData -> CancelViewData.dialogMessage?.let { dialogMessage ->
            fragment.showCancelDialog(dialogData, dialogMessage, CancelViewData.onConfirm) } }
    }
}

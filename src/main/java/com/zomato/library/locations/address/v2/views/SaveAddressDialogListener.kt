/*
 * Answers the save-address alert by passing the chosen action's type to the view model's input
 * validation. It passes true for the positive button and false for the negative, then dismisses
 * the dialog either way.
 */
package com.zomato.library.locations.address.v2.views

import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet
import com.zomato.ui.lib.data.action.AlertActionData

class SaveAddressDialogListener(val fragment: SaveAddressFragment, val alertActionData: AlertActionData) : ZomatoDialogSnippet.DialogListener {
    override fun onPositiveClick(zCustomDialog: ZomatoDialogSnippet) {
        fragment.viewmodel.validateInput(alertActionData.postivedialogActionItem?.type, true)
        zCustomDialog.dismiss()
    }

    override fun onNegativeClick(zCustomDialog: ZomatoDialogSnippet) {
        fragment.viewmodel.validateInput(alertActionData.negativedialogActionItem?.type, false)
        zCustomDialog.dismiss()
    }
}

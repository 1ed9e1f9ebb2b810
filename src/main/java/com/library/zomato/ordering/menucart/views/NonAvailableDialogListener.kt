/*
 * Reports the user's choice on the unavailable-items dialog to the view model and then closes the
 * dialog. Both buttons send the same stored dialog data and differ only in the boolean flag and
 * the button text.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet

class NonAvailableDialogListener(
    private val fragment: BaseCartFragment,
    private val data: CartNonAvailableDialogData
) : ZomatoDialogSnippet.ButtonClickListener {

    override fun onPositiveButtonClicked(zCustomDialog: ZomatoDialogSnippet) {
        fragment.getViewModel()?.handleNonAvailableDialog(
            data.resId,
            data.code,
            data.itemsNotAvailable,
            true,
            data.positiveButtonText ?: ""
        )
        // The dialog is dismissed after the report, even when there is no view model.
        zCustomDialog.dismiss()
    }

    override fun onNegativeButtonClicked(zCustomDialog: ZomatoDialogSnippet) {
        fragment.getViewModel()?.handleNonAvailableDialog(
            data.resId,
            data.code,
            data.itemsNotAvailable,
            false,
            data.negativeButtonText ?: ""
        )
        zCustomDialog.dismiss()
    }
}

/*
 * Closes the dialog on either button and does nothing else: the positive button dismisses it and
 * the negative button cancels it.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet

class DialogDismissListener : ZomatoDialogSnippet.ButtonClickListener {

    override fun onPositiveButtonClicked(zCustomDialog: ZomatoDialogSnippet) {
        zCustomDialog.dismiss()
    }

    override fun onNegativeButtonClicked(zCustomDialog: ZomatoDialogSnippet) {
        zCustomDialog.cancel()
    }
}

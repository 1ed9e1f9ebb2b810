/*
 * Dialog button handler: both buttons dismiss the dialog, and only the positive button also clears
 * the instant cart afterwards.
 */
package com.application.zomato.tabbed.home

import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet

class DialogDismissListener : ZomatoDialogSnippet.ButtonClickListener {
    override fun onPositiveButtonClicked(dialog: ZomatoDialogSnippet) {
        dialog.dismiss()
        InstantCartManagerImpl.clearCart()
    }

    override fun onNegativeButtonClicked(dialog: ZomatoDialogSnippet) {
        dialog.dismiss()
    }
}

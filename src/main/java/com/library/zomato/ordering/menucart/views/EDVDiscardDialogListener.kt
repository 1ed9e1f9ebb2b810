package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet

/** The EDV sheet's discard dialog: yes drops the picks by closing the sheet, no keeps the sheet open. */
class EDVDiscardDialogListener(private val fragment: EDVFragment) : ZomatoDialogSnippet.ButtonClickListener {

    override fun onPositiveButtonClicked(zCustomDialog: ZomatoDialogSnippet) {
        zCustomDialog.dismiss()
        if (fragment.isAdded) fragment.dismissAllowingStateLoss()
    }

    override fun onNegativeButtonClicked(zCustomDialog: ZomatoDialogSnippet) {
        zCustomDialog.dismiss()
    }
}

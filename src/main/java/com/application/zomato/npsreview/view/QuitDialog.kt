package com.application.zomato.npsreview.view

import androidx.fragment.app.DialogFragment

/** Asks whether to leave the review; its buttons report to the hosting activity's [QuitDialogListener]. */
class QuitDialog : DialogFragment() {

    interface QuitDialogListener {
        fun onQuitClicked(dialog: QuitDialog)

        fun onQuitDialogAction(dialog: QuitDialog)
    }
}

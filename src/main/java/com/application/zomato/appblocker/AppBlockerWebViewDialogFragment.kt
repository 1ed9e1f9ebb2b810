package com.application.zomato.appblocker

import androidx.fragment.app.DialogFragment

/** The app blocker's web page shown as a dialog; its close button dismisses it. */
class AppBlockerWebViewDialogFragment : DialogFragment() {

    fun onCloseClicked() {
        dismissAllowingStateLoss()
    }
}

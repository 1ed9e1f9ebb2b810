package com.zomato.android.zcommons.dialogs

import androidx.fragment.app.DialogFragment

/**
 * An alert dialog whose buttons report to its [viewModel]: the confirm button to [Callback] and
 * the other buttons to [Listener].
 */
class ZCustomAlertDialog : DialogFragment() {

    interface Callback {
        fun onConfirm(data: Any?)
    }

    interface Listener {
        fun onButtonClicked(data: Any?)
    }

    /** What the dialog's buttons report to. */
    class ViewModel(val callback: Callback?, val listener: Listener?)

    var viewModel: ViewModel? = null
}

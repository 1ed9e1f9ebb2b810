package com.calvizo.calvizoCommonsKit.ui.popup

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The quick-delivery pop-up: a dialog its buttons and close icon dismiss. */
open class CalvizoDialogFragment : DialogFragment() {

    /** Runs a button's action where no interaction handler was given. */
    var clickActionListener: ((Context, ActionItemData) -> Unit)? = null
}

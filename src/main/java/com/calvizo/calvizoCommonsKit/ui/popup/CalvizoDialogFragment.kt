package com.calvizo.calvizoCommonsKit.ui.popup

import androidx.fragment.app.DialogFragment

/** The quick-delivery pop-up: a dialog its buttons and close icon dismiss. */
open class CalvizoDialogFragment : DialogFragment()

package com.library.zomato.ordering.order

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Tells that the restaurant's order can't go on as it was (from "res_id", "preferred_mode",
 * "excluded_res_id", "message" in its arguments); its buttons search other restaurants or start
 * the order again.
 */
class OrderChangedDialogFragment : DialogFragment() {

    var resId = 0
    var excludedResId = 0
    var preferredMode: String? = null

    /** Set once one of the dialog's actions ran. */
    var isHandled = false
    var dismissHandled = false

    val hostActivity: Activity
        get() = requireActivity()

    val orderDialog: Dialog?
        get() = dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resId = arguments?.getInt("res_id") ?: 0
        excludedResId = arguments?.getInt("excluded_res_id", resId) ?: resId
        preferredMode = arguments?.getString("preferred_mode")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString("message"))
            .create()
}

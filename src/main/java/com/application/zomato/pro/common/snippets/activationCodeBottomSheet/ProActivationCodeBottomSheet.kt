package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.DispatchingClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * Asks for a membership's activation code (argument "apply_action": what the apply button sends);
 * its apply button hands a typed code to [listener], and a blank one is refused in the box.
 */
class ProActivationCodeBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onActivationCodeApplied(code: String, actionData: ProApplyActivationCodeActionData)
    }

    var listener: Listener? = null

    var codeInput: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val applyAction = arguments?.getSerializable(KEY_APPLY_ACTION) as? ProApplyActivationCodeActionData
            ?: ProApplyActivationCodeActionData()
        val input = EditText(context).also { codeInput = it }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(ZButton(context).apply {
                setText(R.string.generic_form_save)
                setOnClickListener(DispatchingClickListener(1, this@ProActivationCodeBottomSheet, applyAction))
            })
        }
    }

    companion object {
        const val KEY_APPLY_ACTION = "apply_action"

        /** The apply button: a typed code goes to the sheet's listener with [actionData], and the keyboard closes. */
        @JvmStatic
        fun applyActivationCode(sheet: ProActivationCodeBottomSheet, actionData: ProApplyActivationCodeActionData, view: View?) {
            val input = sheet.codeInput ?: return
            val code = input.text?.toString()?.trim().orEmpty()
            if (code.isEmpty()) {
                input.error = sheet.getString(R.string.activation_code_empty)
                return
            }
            KeyboardHelper.hideKeyboard(sheet.context, view ?: input)
            sheet.listener?.onActivationCodeApplied(code, actionData)
        }
    }
}

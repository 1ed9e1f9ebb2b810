/*
 * Builds the special-instructions sheet in code from an OpenSpecialInstructionData passed in its
 * arguments, and hands the trimmed text back. newInstance stores the data and onCreate reads it
 * back. onCreateView builds the title, the input, the optional bottom text and the save button
 * from it. onSaveClicked sends the input's text with the data's postbackParams to the parent
 * fragment, or else the activity, when either implements Listener, and then dismisses.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.crystal.tips.ViewClickDispatcher
import com.library.zomato.ordering.nitro.cart.instruction.OpenSpecialInstructionData
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

/**
 * A sheet to type special instructions: a title, one input (no longer than the data's limit), the
 * text under it, and a save button that hands the instruction to the screen below and closes.
 */
class SpecialInstructionsBottomSheet : BaseBottomSheetProviderFragment() {

    /** The screen (or parent fragment) that takes the saved instruction. */
    interface Listener {
        fun onSpecialInstructionSaved(instruction: String, postbackParams: String?)
    }

    var data: OpenSpecialInstructionData? = null
        private set

    var input: EditText? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast makes missing or other-typed arguments give null; the view then shows empty
        // labels and the 100-character default.
        data = arguments?.getSerializable(KEY_DATA) as? OpenSpecialInstructionData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Reads the property once, so every view below uses the same data.
        val data = data
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setOnClickListener(ViewClickDispatcher(this@SpecialInstructionsBottomSheet, 23))
        }
        root.addView(TextView(context).apply { text = data?.title })
        input = EditText(context).apply {
            hint = data?.placeholder
            // The cap is the data's maxTextLength, or 100 with no data; it is set before setText,
            // so a stored instruction longer than the cap is cut to it too (cap 5: "no onions"
            // shows as "no on").
            filters = arrayOf(InputFilter.LengthFilter(data?.maxTextLength ?: 100))
            setText(data?.instruction.orEmpty())
        }
        root.addView(input)
        data?.bottomText?.let { root.addView(TextView(context).apply { text = it }) }
        root.addView(Button(context).apply {
            setText(R.string.special_instructions_save)
            setOnClickListener { onSaveClicked() }
        })
        return root
    }

    fun onSaveClicked() {
        // Trimmed, so "  less spicy " saves as "less spicy"; with no input view the text is empty.
        val text = input?.text?.toString()?.trim().orEmpty()
        ((parentFragment as? Listener) ?: (activity as? Listener))?.onSpecialInstructionSaved(text, data?.postbackParams)
        // Dismisses whether or not a listener took the text.
        dismiss()
    }

    fun onCloseClicked() {
        dismiss()
    }

    companion object {
        private const val KEY_DATA = "special_instruction_data"

        @JvmStatic
        fun newInstance(data: OpenSpecialInstructionData): SpecialInstructionsBottomSheet = SpecialInstructionsBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
        }

        /** A tap outside the input closes the sheet. */
        @JvmStatic
        fun handleDismissClick(sheet: SpecialInstructionsBottomSheet) {
            sheet.onCloseClicked()
        }
    }
}

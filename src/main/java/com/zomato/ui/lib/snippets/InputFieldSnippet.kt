package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/** A snippet holding one text field ([inputField]), which takes focus and the keyboard when asked. */
class InputFieldSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The field and its text box. */
    class InputField(context: Context) : FrameLayout(context) {
        val inputEditText = EditText(context)

        init {
            addView(inputEditText)
        }
    }

    var inputField: InputField? = InputField(context).also { addView(it) }
}

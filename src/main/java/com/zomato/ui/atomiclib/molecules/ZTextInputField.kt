package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The kit's outlined text field: a floating hint over its own edit text. */
open class ZTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle,
) : TextInputLayout(context, attrs, defStyleAttr) {

    private val input: TextInputEditText = TextInputEditText(getContext())

    init {
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun getEditText(): EditText = input

    /** The text typed so far. */
    val inputText: CharSequence get() = input.text ?: ""

    fun setTextWatcher(watcher: TextWatcher?) {
        if (watcher != null) input.addTextChangedListener(watcher)
    }

    /** Sets [text] with the cursor at its end. */
    fun setTextWithSelection(text: CharSequence?) {
        input.setText(text)
        input.setSelection(input.text?.length ?: 0)
    }

    fun setEditTextFocusListener(listener: View.OnFocusChangeListener?) {
        input.onFocusChangeListener = listener
    }

    fun setEditable(editable: Boolean) {
        input.isFocusable = editable
        input.isFocusableInTouchMode = editable
        input.isCursorVisible = editable
    }

    /** Limits how many characters can be typed. */
    fun setMaxLength(length: Int) {
        input.filters = arrayOf(android.text.InputFilter.LengthFilter(length))
    }

    fun setMaxLines(lines: Int) {
        input.maxLines = lines
    }

    /** Gives the typed text the size and weight of kit text [type] (see [com.zomato.ui.atomiclib.atom.ZTextView.setTextViewType]). */
    fun setZTextViewType(type: Int) {
        if (type <= 0) return
        input.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.zomato.ui.atomiclib.atom.ZTextView.getTextSizeDimen(type)))
    }

    fun setEditTextColor(color: Int) {
        input.setTextColor(color)
    }

    /** The keyboard kind, as [android.text.InputType] flags. */
    fun setInputType(type: Int) {
        input.inputType = type
    }
}

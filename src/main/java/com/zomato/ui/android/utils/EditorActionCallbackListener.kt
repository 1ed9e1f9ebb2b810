package com.zomato.ui.android.utils

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView

/**
 * Hands the field's text to [onAction] when its keyboard action (done, go, next ...) fires. The
 * event is not consumed, so the keyboard still acts as usual.
 */
class EditorActionCallbackListener(
    private val editText: EditText,
    private val onAction: (String) -> Unit
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        onAction(editText.text?.toString() ?: "")
        return false
    }
}

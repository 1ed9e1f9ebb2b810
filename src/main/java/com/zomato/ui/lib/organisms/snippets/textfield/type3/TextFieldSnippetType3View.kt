/*
 * A text field snippet (type 3) built from a TextInputLayout wrapping a TextInputEditText. Both
 * are created and attached in the constructor, and the snippet's data is held in data.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.lib.data.textfield.TextFieldData

data class TextFieldSnippetType3Data(
    var textField: TextFieldData? = null
)

/** A material text field whose end icon clears what was typed. */
class TextFieldSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var data: TextFieldSnippetType3Data? = null
    val textInputLayout = TextInputLayout(context)
    /**
     * The edit text is built from the layout's own context, so it shares whatever themed context
     * the layout uses.
     */
    val editText = TextInputEditText(textInputLayout.context)

    init {
        textInputLayout.addView(editText)
        addView(textInputLayout)
    }
}

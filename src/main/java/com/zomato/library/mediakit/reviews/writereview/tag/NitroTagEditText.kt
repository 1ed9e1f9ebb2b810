package com.zomato.library.mediakit.reviews.writereview.tag

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.zomato.library.mediakit.model.Draft

/**
 * The review text field: it reports each change of its text ([TagTextListener], told the #tag
 * being typed) and its length ([Listener]), shows a saved draft's text, and colours its underline by focus.
 */
class NitroTagEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    /** Told after each change of the text: the #tag being typed, or null. */
    interface TagTextListener {
        fun onTagTextChanged(text: String?)
    }

    /** Told the text's length after each change. */
    interface Listener {
        fun setRating(rating: Int)
    }

    /** The bold spans of the tags written in the text, each to its tag's index. */
    val tagMap = HashMap<android.text.style.StyleSpan, Int>()

    private var queryListener: TagTextListener? = null
    private var countListener: Listener? = null
    private var underlineInFocus = 0
    private var underlineNormal = 0

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                queryListener?.onTagTextChanged(typedTag())
                countListener?.setRating(s?.length ?: 0)
            }
        })
        setOnFocusChangeListener { _, _ -> applyUnderline() }
    }

    /** The #tag being typed (the word that ends at the cursor, after its '#'), or null. */
    private fun typedTag(): String? {
        val word = text?.subSequence(0, selectionEnd.coerceAtLeast(0))?.split(' ', '\n')?.lastOrNull() ?: return null
        return if (word.startsWith("#")) word.substring(1) else null
    }

    /** Takes the focus (and so the keyboard), or gives it up. */
    fun setFocus(focus: Boolean) {
        if (focus) requestFocus() else clearFocus()
    }

    fun setOnQueryChangeListener(listener: TagTextListener?) {
        queryListener = listener
    }

    fun setOnCharacterCountChangeListener(listener: Listener?) {
        countListener = listener
    }

    /** Shows the draft's review text; no draft leaves the field as it is. */
    fun setReviewText(draft: Draft?) {
        val text = draft?.text ?: return
        if (text != this.text?.toString()) setText(text)
    }

    fun setUnderlineColorInFocus(color: Int) {
        underlineInFocus = color
        applyUnderline()
    }

    fun setUnderlineColorNormal(color: Int) {
        underlineNormal = color
        applyUnderline()
    }

    private fun applyUnderline() {
        backgroundTintList = ColorStateList.valueOf(if (hasFocus()) underlineInFocus else underlineNormal)
    }
}

package com.zomato.ui.android.nitro.editText

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A promo-code field: an optional left icon, the code input with a subtext under it, and a right
 * action (e.g. "APPLY") that a loader takes the place of while the code is checked.
 */
class PromoEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val leftIcon = ZIconFontTextView(context)
    val editText = EditText(context).apply { isSingleLine = true }
    val subtext = ZTextView(context)
    val rightButton = ZButton(context)
    val loader = ProgressBar(context).apply { visibility = View.GONE }

    /** The code typed, or null before any input. */
    val text: String? get() = editText.text?.toString()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(leftIcon)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(editText)
            addView(subtext)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightButton)
        addView(loader)
    }

    fun setEditTextHint(hint: String?) {
        editText.hint = hint
    }

    fun setRightActionText(text: String?) {
        rightButton.text = text
    }

    fun setLeftIconVisibilty(visible: Boolean) {
        leftIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSubtextViewVisibility(visible: Boolean) {
        subtext.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** One of ZButton's dimensions (small, medium, large). */
    fun setRightButtonSize(dimension: Int) {
        rightButton.setButtonDimension(dimension)
    }

    /** A coloured (solid) action button, or a plain text one. */
    fun setRightButtonColor(colored: Boolean) {
        rightButton.setButtonType(if (colored) ZButton.TYPE_SOLID else ZButton.TYPE_TEXT)
    }

    fun setOnRightActionClickListener(listener: View.OnClickListener?) {
        rightButton.setOnClickListener(listener)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        editText.setOnEditorActionListener(listener)
    }

    fun setTextWatcher(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    /** Shows the loader in place of the action button, or the button again. */
    fun setRightActionLoaderVisibility(show: Boolean) {
        loader.visibility = if (show) View.VISIBLE else View.GONE
        rightButton.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }
}

package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A [ZButton] that can show a spinner in place of its text while an action runs. */
open class ZButtonWithLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val button = ZButton(context)
    val loader = ZProgressBar(context)
    private var savedText: CharSequence? = null

    init {
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        loader.visibility = View.GONE
        addView(loader, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setButtonData(data: ButtonData?) = button.setButtonData(data)

    fun setText(text: CharSequence?) {
        button.text = text
    }

    /** Shows the spinner (the button keeps its size, without text, and takes no taps) or the text again. */
    fun showLoader(show: Boolean) {
        if (show) {
            if (loader.visibility != View.VISIBLE) savedText = button.text
            button.text = ""
            button.isClickable = false
            loader.visibility = View.VISIBLE
        } else {
            if (loader.visibility == View.VISIBLE) button.text = savedText
            button.isClickable = true
            loader.visibility = View.GONE
        }
    }

    /** The spinner under the name the payment screens call. */
    fun setLoading(loading: Boolean) = showLoader(loading)

    fun setButtonEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun isButtonEnabled(): Boolean = isEnabled

    override fun setOnClickListener(l: OnClickListener?) = button.setOnClickListener(l)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
    }
}

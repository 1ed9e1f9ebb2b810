package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * An image-text card (v2 type 10): its title and its top-right button on the container colour.
 * A tap on the card goes to [interaction]; the button goes to [listener].
 */
class ZV2ImageTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    }

    interface Listener {
        fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    }

    var listener: Listener? = null
    var currentData: V2ImageTextSnippetDataType10? = null
        private set

    private val titleView = ZTextView(context)
    private val button = ZButton(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
        setOnClickListener { interaction?.onImageTextType7V10ActionClick(currentData) }
        button.setOnClickListener { listener?.onBottomButtonClicked(currentData) }
    }

    fun setData(data: V2ImageTextSnippetDataType10?) {
        currentData = data
        ViewUtils2.setTextData(titleView, data?.title)
        button.text = data?.topRightButton?.text
        button.visibility = if (data?.topRightButton?.text.isNullOrEmpty()) GONE else VISIBLE
        ViewUtils2.getColor(context, data?.containerColor)?.let { setBackgroundColor(it) }
    }
}

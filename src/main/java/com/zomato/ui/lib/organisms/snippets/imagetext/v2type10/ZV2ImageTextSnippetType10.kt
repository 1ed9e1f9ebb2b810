/*
 * Builds a vertical column in code: a square image, a title and a button. setData binds
 * V2ImageTextSnippetDataType10 into it. Both click listeners are wired once in init and read
 * currentData at tap time, so they report the last bind, and interaction and listener can be
 * replaced at any moment.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/**
 * An image-text card: image, title and a button on its container colour. A tap on the card goes
 * to [interaction] with the card's data; a tap on the button goes to [listener].
 */
class ZV2ImageTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), RecyclerBindable<V2ImageTextSnippetDataType10> {

    fun interface Interaction {
        fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    }

    fun interface Listener {
        /**
         * Receives non-null data, because the button's listener skips the call while currentData
         * is null.
         */
        fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10)
    }

    var listener: Listener? = null
    var currentData: V2ImageTextSnippetDataType10? = null
        private set

    private val imageView = ImageView(context)
    private val titleView = ZTextView(context)
    private val button = ZButton(context)

    init {
        orientation = VERTICAL
        // The image is a fixed square of this size on both sides.
        val size = ViewUtils2.dpToPx(48)
        addView(imageView, LayoutParams(size, size))
        addView(titleView)
        addView(button)
        // Called even when currentData is null, unlike the button listener, which makes no call
        // then.
        setOnClickListener { interaction?.onImageTextType7V10ActionClick(currentData) }
        button.setOnClickListener { currentData?.let { listener?.onBottomButtonClicked(it) } }
    }

    override fun setData(data: V2ImageTextSnippetDataType10?) {
        currentData = data
        // A null bind hides the whole card and leaves the old child content in place. The next
        // non-null bind makes the card visible again.
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        ViewUtils2.setImageData(imageView, data.imageData)
        ViewUtils2.setTextData(titleView, data.title)
        // If containerColor is null or the lookup yields no colour, the background is cleared
        // rather than keeping the previous card's.
        data.containerColor?.let { ViewUtils2.getColorFromData(context, it) }?.let { setBackgroundColor(it) } ?: run { background = null }
        // Without topRightButton the button is set to GONE, so its old label stays but is neither
        // drawn nor tappable.
        if (data.topRightButton == null) {
            button.visibility = View.GONE
        } else {
            button.visibility = View.VISIBLE
            ZButton.setButtonData(button, data.topRightButton)
        }
    }
}

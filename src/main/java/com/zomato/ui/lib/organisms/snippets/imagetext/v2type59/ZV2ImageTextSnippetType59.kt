/*
 * Lays out the type-59 row in code at construction and fills it in setData. Every tap listener is
 * attached once in init and reads interaction and currentData at tap time. That lets
 * setInteraction and setData run in either order and again later without re-wiring anything. Until
 * setInteraction runs, taps are dropped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/**
 * Draws a [V2ImageTextSnippetDataType59]: image, title and subtitle, and its two buttons. A tap
 * on the row or a button goes to the [Interaction] with that click action.
 */
class ZV2ImageTextSnippetType59 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), RecyclerBindable<V2ImageTextSnippetDataType59> {

    /**
     * The row and both buttons all call this one method. They differ only in the click action they
     * pass, so the receiver can tell them apart only by that action.
     */
    interface Interaction {
        fun onV2ImageTextSnippetType59Clicked(clickAction: ActionItemData?)
    }

    /**
     * Null until setInteraction runs; the safe calls in the listeners then do nothing.
     */
    private var interaction: Interaction? = null
    val imageView = ZRoundedImageView(context)
    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    val button1 = ZButton(context)
    val button2 = ZButton(context)
    var currentData: V2ImageTextSnippetDataType59? = null
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(titleView)
        texts.addView(subtitleView)
        addView(imageView)
        // Width 0 with weight 1 lets the title and subtitle column take the width left over by the
        // image and the buttons.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button1)
        addView(button2)
        // Each button has its own click listener, so a tap on a button reaches that button's
        // listener and not this row listener.
        setOnClickListener { interaction?.onV2ImageTextSnippetType59Clicked(currentData?.clickAction) }
        button1.setOnClickListener { interaction?.onV2ImageTextSnippetType59Clicked(currentData?.buttonData?.clickAction) }
        button2.setOnClickListener { interaction?.onV2ImageTextSnippetType59Clicked(currentData?.button2Data?.clickAction) }
    }

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    /**
     * Stores the data before filling the views, because the tap listeners read currentData.
     */
    override fun setData(data: V2ImageTextSnippetDataType59?) {
        currentData = data
        ViewUtils2.setImageData(imageView, data?.imageData)
        ViewUtils2.setTextData(titleView, data?.titleData)
        ViewUtils2.setTextData(subtitleView, data?.subtitleData)
        bindButton(button1, data?.buttonData)
        bindButton(button2, data?.button2Data)
    }

    /**
     * A missing ButtonData hides the button with GONE, so it takes no space and the text column
     * widens; its text is then set to null.
     */
    private fun bindButton(button: ZButton, buttonData: com.zomato.ui.atomiclib.data.button.ButtonData?) {
        button.visibility = if (buttonData == null) View.GONE else View.VISIBLE
        button.text = buttonData?.text
    }
}

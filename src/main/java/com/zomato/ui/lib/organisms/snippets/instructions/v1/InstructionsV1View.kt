package com.zomato.ui.lib.organisms.snippets.instructions.v1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ClickRouter
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The cart's delivery instruction: its title and subtitle and a top-right button. A tap on the
 * button tells [interaction] with the button's action, and the button is then taken away.
 */
class InstructionsV1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: CartDeliveryInstructionInteraction? = null,
) : LinearLayout(context, attrs) {

    val title = ZTextView(context)
    val subtitle = ZTextView(context)
    val topRightButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        addView(topRightButton)
    }

    fun setData(data: CartDeliveryInstructionData?) {
        title.text = data?.title?.text
        subtitle.text = data?.subtitle?.text
        val button = data?.topRightButton
        topRightButton.visibility = if (button?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        topRightButton.text = button?.text
        topRightButton.setOnClickListener(if (data != null) ClickRouter(this, 9, data, data.topRightButton) else null)
    }

    /** The button has done its part once tapped: it is hidden. */
    fun handleTopRightButtonClick() {
        topRightButton.visibility = View.GONE
    }
}

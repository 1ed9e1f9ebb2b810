/*
 * Builds its three children in code, stacked and centred, and setData fills them from error data
 * and wires the button to an interaction.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

/** The sheet's custom error state: a title, a subtitle and a button that runs its action. */
class GenericFormErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val title = ZTextView(context)
    val subtitle = ZTextView(context)
    val button = ZButton(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(title)
        addView(subtitle)
        addView(button)
    }

    fun setData(data: ErrorType1Data?, interaction: GenericFormErrorInteraction?) {
        title.text = data?.title?.text
        subtitle.text = data?.subtitle?.text
        val buttonData = data?.button
        // Null data or a missing button hides the button, and null data also clears both texts.
        button.visibility = if (buttonData == null) GONE else VISIBLE
        button.text = buttonData?.text
        // Each call replaces the listener, which sends the action given in this call; a null
        // interaction makes the tap do nothing.
        button.setOnClickListener { interaction?.onButtonClicked(buttonData?.clickAction) }
    }
}

/*
 * Lays out a title above a button; setData fills both from CartLocationData and hides the button
 * when there is no primary action.
 */
package com.zomato.android.zcommons.location

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/** Shows a cart location: its title and its primary button, whose tap runs the button's action. */
class CartLocationSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CartLocationFragment.InteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    val title = ZTextView(context)
    val button = ZButton(context)
    var data: CartLocationData? = null
        private set

    init {
        orientation = VERTICAL
        addView(title)
        addView(button)
    }

    fun setData(data: CartLocationData?) {
        this.data = data
        title.text = data?.title?.text
        // Reads the nullable property, not getPrimaryaction(), whose non-null assertion would
        // throw here when the action is absent.
        val buttonData = data?.primaryaction
        button.visibility = if (buttonData == null) GONE else VISIBLE
        button.text = buttonData?.text
        // Replaced on each setData; the listener is read at tap time, so a later change of
        // interaction takes effect.
        button.setOnClickListener { interaction?.onActionItemClicked(buttonData?.clickAction) }
    }
}

/*
 * Shows a v3 type 35 snippet as one ZButton created in code and added as this FrameLayout's child.
 * setData stores the data and puts its title text on the button. The click lambda reads
 * currentData only at tap time, so it acts on the latest bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/** A v3 type 35 snippet with a button: its title on the button; a tap hands the snippet's action to [listener]. */
class V3Type35Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null,
) : FrameLayout(context, attrs, defStyleAttr), RecyclerBindable<V3ImageTextSnippetDataType35> {

    interface Listener {
        /**
         * Called only with a non-null action; a tap with no data, no action or no listener does
         * nothing.
         */
        fun onV3ImageTextSnippetType35ButtonClicked(clickAction: ActionItemData)
    }

    val button = ZButton(context)
    var currentData: V3ImageTextSnippetDataType35? = null
        private set

    init {
        addView(button)
        button.setOnClickListener { currentData?.clickAction?.let { listener?.onV3ImageTextSnippetType35ButtonClicked(it) } }
    }

    override fun setData(data: V3ImageTextSnippetDataType35?) {
        currentData = data
        // Null data or a null title leaves the button with null text.
        button.text = data?.title?.text
    }
}

/*
 * Binds an InfoRailType3 by putting its title text in a single ZTextView and setting a click
 * listener built from the data and this view. Interaction is the callback for a tap and takes the
 * rail's action and the rail itself.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Shows an [InfoRailType3]; a tap is tracked and goes to [interaction] with the rail's action. */
class InfoRailType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onInfoRailType3Clicked(clickAction: ActionItemData?, data: InfoRailType3)
    }

    private val titleView = ZTextView(context).also { addView(it) }

    fun setData(data: InfoRailType3?) {
        titleView.text = data?.title?.text
        // With null data no click listener is left, so a tap on an unbound rail does nothing.
        setOnClickListener(data?.let { ActionClickListener(0, it, this) })
    }
}

/*
 * Shows a dine table sub-order's header: a title, and an arrow whose rotation marks whether the
 * sub-order is expanded. The expanded flag lives in SubOrderHeaderData, read through isExpanded
 * and changed through setExpanded. setData draws the flag with no animation, while a caller that
 * toggles the state can pass animate true to setExpandedState. Interaction receives the data, its
 * position and the new state.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderHeader

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The header of one sub-order of a dine table; a tap expands or collapses the sub-order. */
class SubOrderHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr) {

    class SubOrderHeaderData(
        var id: String? = null,
        var title: TextData? = null,
        private var expanded: Boolean = false,
    ) : UniversalRvData, Serializable {
        fun isExpanded(): Boolean = expanded
        fun setExpanded(expanded: Boolean) {
            this.expanded = expanded
        }
    }

    interface Interaction {
        fun onHeaderClicked(data: SubOrderHeaderData, position: Int, isExpanded: Boolean)
    }

    var currentData: SubOrderHeaderData? = null
        private set

    private val titleView = ZTextView(context).also { addView(it) }
    private val arrow = ImageView(context).also { addView(it) }

    fun setData(data: SubOrderHeaderData?) {
        currentData = data
        titleView.setTextData(data?.title)
        // Binding snaps the arrow into place with no animation, so it doesn't turn each time data
        // is bound; a null data shows the header collapsed.
        setExpandedState(data?.isExpanded() == true, false)
    }

    /** Turns the arrow to match the state; [animate] rotates it over a short animation. */
    fun setExpandedState(expanded: Boolean, animate: Boolean) {
        // 180 degrees turns the arrow around to mark expanded; 0 marks collapsed.
        val angle = if (expanded) 180f else 0f
        if (animate) arrow.animate().rotation(angle).setDuration(200).start() else arrow.rotation = angle
        arrow.visibility = View.VISIBLE
    }
}

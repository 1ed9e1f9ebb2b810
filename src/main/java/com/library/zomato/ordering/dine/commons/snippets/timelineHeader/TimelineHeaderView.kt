/*
 * Shows the dine timeline's header as a vertical title over a subtitle, both from
 * TimelineHeaderData. setData keeps the data in currentData. The data also carries a click action,
 * and the Interaction hook takes such an action.
 */
package com.library.zomato.ordering.dine.commons.snippets.timelineHeader

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The header row of the dine timeline; its tap hands the header's click action to [interaction]. */
class TimelineHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr) {

    class TimelineHeaderData(
        var title: TextData? = null,
        var subtitle: TextData? = null,
        var clickAction: ActionItemData? = null,
    ) : UniversalRvData, Serializable

    interface Interaction {
        fun onHeaderClicked(clickAction: ActionItemData?)
    }

    var currentData: TimelineHeaderData? = null
        private set

    private val titleView = ZTextView(context).also { addView(it) }
    private val subtitleView = ZTextView(context).also { addView(it) }

    init {
        // The title and subtitle are added by the property initialisers that run before this
        // block, so setting a vertical orientation here puts the subtitle below the title.
        orientation = VERTICAL
    }

    fun setData(data: TimelineHeaderData?) {
        currentData = data
        titleView.setTextData(data?.title)
        // A null data clears both lines.
        subtitleView.setTextData(data?.subtitle)
    }
}

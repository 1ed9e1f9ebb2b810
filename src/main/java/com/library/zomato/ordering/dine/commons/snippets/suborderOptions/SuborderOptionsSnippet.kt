/*
 * Shows one sub-order option's title from its SuborderOptionData, which setData stores in data.
 * The whole view takes taps through ClickActionListener with this view and kind 23. The
 * Interaction hook takes a click action and the option's index, and the index may be null.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.activities.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One option of a suborder (its title); a tap hands the option's action and its [SuborderOptionData.index] to [interaction]. */
class SuborderOptionsSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr) {

    class SuborderOptionData(
        var title: TextData? = null,
        var clickAction: ActionItemData? = null,
        var index: Int? = null,
    ) : UniversalRvData, Serializable

    interface Interaction {
        fun onOptionClicked(clickAction: ActionItemData?, index: Int?)
    }

    var data: SuborderOptionData? = null
        private set

    private val titleView = ZTextView(context).also { addView(it) }

    init {
        // The listener sits on the whole row, not on the title alone, so a tap anywhere on the
        // option counts.
        setOnClickListener(ClickActionListener(this, 23))
    }

    fun setData(data: SuborderOptionData?) {
        this.data = data
        // A null data is stored as it is and clears the title.
        titleView.setTextData(data?.title)
    }
}

package com.library.zomato.ordering.views.actionBar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A row of action bar items, one text a item; a tap on one goes to [callback]. */
class ActionBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var callback: ActionBarCallback? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the page of an action bar hears. */
    interface ActionBarCallback {
        /** An item's action, or the error that kept it from being had. */
        fun onActionItemResult(actionItemData: ActionItemData?, errorMessage: String?)

        fun onActionItemClicked(data: ActionBarItemData)
    }

    fun setData(items: List<ActionBarItemData>?) {
        removeAllViews()
        items?.forEach { item ->
            addView(TextView(context).apply {
                text = item.title?.text
                setOnClickListener { callback?.onActionItemClicked(item) }
            })
        }
    }
}

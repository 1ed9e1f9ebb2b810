package com.library.zomato.ordering.dine.commons.snippets.actionBarStrip

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.utils.toActivity
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

/** A strip of actions in a row ([container]), one item view each. */
class ActionBarStrip(context: Context) : LinearLayout(context) {
    val container: LinearLayout get() = this
}

/** A tap on the item at [index] of [actionStrip] runs that item's click action. */
class ActionStripClickListener(
    val actionStrip: ActionBarStrip,
    val index: Int,
    val item: ZV2ImageTextSnippetDataType7,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ActionItemResolver.resolve(item.clickAction, actionStrip.context.toActivity())
    }
}

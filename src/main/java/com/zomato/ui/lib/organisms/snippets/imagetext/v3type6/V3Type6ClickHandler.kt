package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

/** Click listener shared by several views; [type] picks the handler (3: a read-only text box's tap goes to its click action). */
class V3Type6ClickHandler(val type: Int, val target: Any, val data: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            3 -> (target as TextBoxSnippet).interaction?.handleClickAction(data as ActionItemData)
        }
    }
}

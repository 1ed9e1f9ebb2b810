package com.zomato.ui.lib.organisms.snippets.imagetext.v2type72

import android.view.View
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

/** Click listener shared by several views; [type] picks the target's handler (29: a text box's right icon). */
class V2Type72ClickHandler(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            29 -> {
                val snippet = target as TextBoxSnippet
                snippet.currentData?.rightIconData?.clickAction?.let { snippet.interaction?.handleClickAction(it) }
            }
        }
    }
}

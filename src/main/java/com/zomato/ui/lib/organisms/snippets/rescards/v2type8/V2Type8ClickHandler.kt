package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import android.view.View
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

/** Click listener shared by several views; [type] picks the target's handler (4: a text box's start icon). */
class V2Type8ClickHandler(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            4 -> {
                val snippet = target as TextBoxSnippet
                snippet.currentData?.iconData?.clickAction?.let { snippet.interaction?.handleClickAction(it) }
            }
        }
    }
}

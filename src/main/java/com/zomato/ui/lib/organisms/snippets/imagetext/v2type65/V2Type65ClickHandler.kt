package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import android.view.View
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

/** Click listener shared by several views; [type] picks the target's handler (27: a text box's side button). */
class V2Type65ClickHandler(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            27 -> {
                val snippet = target as TextBoxSnippet
                snippet.currentData?.rightButton?.clickAction?.let { snippet.interaction?.handleClickAction(it) }
            }
        }
    }
}

/*
 * Routes focus changes by caseId, casting obj1 and obj2 to the types each case expects, so
 * mismatched objects throw ClassCastException. Case 0 reports a ChatInputTextVH field losing
 * focus, by its id. Any other caseId fires a TextBoxSnippet's click action when it gains focus.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

class FocusChangeListener(
    val caseId: Int,
    val obj1: Any?,
    val obj2: Any?
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (caseId) {
            0 -> {
                val fieldViewHolder = obj1 as ChatInputTextVH
                val data = obj2 as ChatInputTextVH.Interaction

                val fieldData = fieldViewHolder.data
                // Nothing is reported when the holder has no data or the data has no id.
                fieldData?.id?.let {
                    if (!hasFocus) {
                        data.onFocusLost(it)
                    }
                }
            }

            else -> {
                val snippet = obj1 as TextBoxSnippet
                val actionItemData = obj2 as ActionItemData

                if (hasFocus) {
                    snippet.interaction?.handleClickAction(actionItemData)
                }
            }
        }
    }
}

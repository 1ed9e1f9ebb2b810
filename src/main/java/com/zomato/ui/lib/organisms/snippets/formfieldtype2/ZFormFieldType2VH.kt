package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

/** Holds a type 2 form field; its host hears the field's edits and focus changes. */
class ZFormFieldType2VH(itemView: View, val interaction: FormFieldInteraction?) : RecyclerView.ViewHolder(itemView) {

    interface FormFieldInteraction {
        /** The field's inputs changed; [buttonData] is the click action the field now offers. */
        fun onFormFieldType2SnippetInteracted(snippetData: FormFieldDataType2?, buttonData: ActionItemData?, extraInfo: List<ActionItemData>?)
        fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean)
        fun onFormFieldType2TextboxEditTextFocusChange(view: View, snippet: TextBoxSnippet, hasFocus: Boolean)
        fun onFormFieldType2FocusClear(value: Boolean)
    }
}

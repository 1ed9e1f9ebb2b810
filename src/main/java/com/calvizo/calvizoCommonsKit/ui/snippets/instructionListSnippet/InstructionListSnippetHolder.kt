package com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet

import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickDispatcher

/** The instructions list snippet's row: a tap anywhere on it is a tap on its action button. */
class InstructionListSnippetHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {

    /** The row's views. */
    class Binding(val actionButton: Button)

    val binding = Binding(Button(itemView.context).also { itemView.addView(it) })

    init {
        itemView.setOnClickListener(GenericFormClickDispatcher(this, 13))
    }
}

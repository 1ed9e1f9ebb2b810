package com.calvizo.calvizoCommonsKit.ui.snippets.ridertip

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.data.RiderTipSnippetData
import com.zomato.ui.atomiclib.atom.ZTextView

/** The tip-your-rider strip's row; its button tells [listener] whether a default tip is to be preselected. */
class RiderTipViewHolder(
    private val textView: ZTextView,
    val listener: Listener
) : RecyclerView.ViewHolder(textView) {

    fun interface Listener {
        fun onTipRiderButtonClicked(defaultTipFlag: Boolean?)
    }

    fun bind(data: RiderTipSnippetData) {
        textView.text = data.getTitle()?.text
    }
}

package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.faq.views.DispatchingClickListener

/** The upload row: its title; a tap asks [interaction] to pick a file. */
class UploadFileViewHolder(itemView: TextView, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onSelectFileClicked(unit: Unit, data: UploadFileData?)
    }

    fun bind(data: UploadFileData?) {
        (itemView as TextView).text = data?.title?.text
        itemView.setOnClickListener(DispatchingClickListener(8, this, data))
    }
}

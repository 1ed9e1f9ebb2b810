package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.loginConsent.TaggedClickListener

/** The menu's offer strip row: its text; a tap tells the interaction (which opens the offers). */
class OfferStripViewHolder(itemView: TextView, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onOfferStripClicked()
    }

    init {
        itemView.setOnClickListener(TaggedClickListener(this, 28))
    }

    fun bind(text: CharSequence?) {
        (itemView as TextView).text = text
    }
}

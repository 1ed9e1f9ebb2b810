package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A cart section of an icon and a text; a tap on a section with a click action goes to its listener. */
class CarIconTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    class SectionData(val clickAction: ActionItemData? = null)

    interface SectionClickListener {
        fun onSectionClicked(data: SectionData?)
    }

    var data: SectionData? = null
}

package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.ZMenuGroup

/** The holder of a customisation group whose items are chosen one at a time. */
class MenuRadioGroupViewHolder(itemView: View, val listener: RadioButtonClickListener?) : RecyclerView.ViewHolder(itemView) {

    /** Told which item of which group was chosen. */
    interface RadioButtonClickListener {
        fun onRadioButtonClicked(group: ZMenuGroup, position: Int)
    }
}

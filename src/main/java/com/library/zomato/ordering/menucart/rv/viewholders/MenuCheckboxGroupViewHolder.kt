package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup

/** The holder of a customisation group whose items are ticked on and off, several at a time. */
class MenuCheckboxGroupViewHolder(itemView: View, val listener: CheckboxClickListener?) : RecyclerView.ViewHolder(itemView) {

    /** Told which item of which group was ticked, with the group's modifier configs by item id. */
    interface CheckboxClickListener {
        fun onCheckboxClicked(group: ZMenuGroup, position: Int, customizationMap: HashMap<String, ModifierItemConfigData>?)
    }
}

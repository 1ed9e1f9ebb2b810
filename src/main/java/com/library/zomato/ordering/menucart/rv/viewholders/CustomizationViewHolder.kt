package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import java.io.Serializable

/** A customisation group's row on a dish's sheet; a tap on a visible item's row opens its group ([listener]). */
class CustomizationViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onGroupClicked(groupData: GroupData)
    }

    /** The dish the row is for and the group it opens. */
    class GroupData(val zMenuItem: ZMenuItem?, val zMenuGroup: ZMenuGroup?) : Serializable

    var groupData: GroupData? = null

    init {
        itemView.setOnClickListener(ViewClickListener(this, 1))
    }

    fun bind(data: GroupData?) {
        groupData = data
    }
}

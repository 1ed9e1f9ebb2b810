package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A choice of a customisation group on a dish's sheet (the group's name over its first choice); a tap on an
 * available choice's row hands it to [listener], which chooses it in its group.
 */
class CustomizationViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onGroupClicked(groupData: GroupData)
    }

    /** The choice the row is for and the group it is chosen in. */
    class GroupData(val zMenuItem: ZMenuItem?, val zMenuGroup: ZMenuGroup?) : UniversalRvData, Serializable

    var groupData: GroupData? = null

    init {
        itemView.setOnClickListener(ViewClickListener(this, 1))
    }

    /** Shows [data]'s choice, its price in [currency] and whether it is [chosen]. */
    fun bind(data: GroupData?, chosen: Boolean, currency: String?) {
        groupData = data
        val group = data?.zMenuGroup
        itemView.findViewById<TextView>(R.id.group_title).apply {
            visibility = if (group?.items?.firstOrNull() === data?.zMenuItem) View.VISIBLE else View.GONE
            text = group?.name
        }
        itemView.findViewById<TextView>(R.id.title).text = data?.zMenuItem?.name
        itemView.findViewById<TextView>(R.id.price).text =
            data?.zMenuItem?.price?.takeIf { it > 0 }?.let { "+${currency.orEmpty()}${MenuCartUIHelper.formatAmount(it)}" } ?: ""
        itemView.findViewById<CheckBox>(R.id.checkbox).apply {
            isChecked = chosen
            isEnabled = data?.zMenuItem?.isVisible == true
        }
    }
}

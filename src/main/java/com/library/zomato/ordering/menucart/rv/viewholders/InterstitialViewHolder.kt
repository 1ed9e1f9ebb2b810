package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A recommended dish shown between the menu's rows; a tap on its image goes to [listener] with its place in the recommendations. */
class InterstitialViewHolder(itemView: View, val listener: MenuItemViewHolder.ImageClickListener?) : RecyclerView.ViewHolder(itemView) {

    var data: MenuItemData? = null
}

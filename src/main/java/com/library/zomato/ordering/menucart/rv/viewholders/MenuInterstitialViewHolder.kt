package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A card set between the menu's rows that features one item ([interstitialData]); a tap opens it as a tap on the item's row does. */
class MenuInterstitialViewHolder(itemView: View, var listener: MenuItemViewHolder2.Listener?) : RecyclerView.ViewHolder(itemView) {
    var interstitialData: MenuItemData? = null
}

/*
 * Declares the super-hit item row holder: it keeps the bound item and reports image taps to a
 * required interaction.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.SuperHitMenuItemData

class SuperHitItemViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onMenuItemImageClicked(item: SuperHitMenuItemData, position: Int, isSuperHit: Boolean)
    }

    /**
     * Null until an item is assigned.
     */
    var superHitItem: SuperHitMenuItemData? = null
}

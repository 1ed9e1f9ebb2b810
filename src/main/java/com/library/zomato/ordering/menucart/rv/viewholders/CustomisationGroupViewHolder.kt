/*
 * Holds a customisation group row with images and declares the callback that a tap on the group
 * reaches.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data

class CustomisationGroupViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        /**
         * Receives the tapped group's data, which is never null.
         */
        fun onCustomisationGroupClicked(data: MenuCustomisationGroupTemplateWithImage1Data)
    }
}

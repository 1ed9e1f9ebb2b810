package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData

/** A section title of the customisation sheet; a tap opens the section's group ([listener]). */
class CustomisationSectionViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onGroupClicked(group: ZMenuGroup?)
    }

    var sectionData: MenuCustomisationSectionData? = null
}

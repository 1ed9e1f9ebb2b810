package com.zomato.library.locations.address.v2.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection

/** One address tag; [selectionIndicator] shows while its tag is the selected one. */
class AddressTagViewHolder(itemView: View, val selectionIndicator: View) : RecyclerView.ViewHolder(itemView) {
    var tagWithSelection: AddressTagWithSelection? = null
}

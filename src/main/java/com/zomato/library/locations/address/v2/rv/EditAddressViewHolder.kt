package com.zomato.library.locations.address.v2.rv

import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.views.AddressFieldView

/** The address form's editable address field. */
class EditAddressViewHolder(val addressSnippet: AddressFieldView) : RecyclerView.ViewHolder(addressSnippet)

package com.zomato.library.locations.search.recyclerview.viewmodel

import android.view.View
import com.zomato.library.locations.search.recyclerview.data.LocationRowData
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/** The view model of the address-sharing info row; taps go to [clickListener]. */
class AddressSharingInfoViewModel(val clickListener: View.OnClickListener) : ItemViewModel<LocationRowData>() {
    var item: LocationRowData? = null
        private set

    override fun setItem(item: LocationRowData) {
        this.item = item
        notifyChange()
    }
}

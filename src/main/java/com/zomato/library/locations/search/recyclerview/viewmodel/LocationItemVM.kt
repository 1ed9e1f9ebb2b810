package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/** The view model of a place row: the row it shows. */
class LocationItemVM : ItemViewModel<LocationItemData>() {
    var item: LocationItemData? = null
        private set

    override fun setItem(item: LocationItemData) {
        this.item = item
        notifyChange()
    }

    /** The row shown ([item]); read only once a row is bound. */
    val locationItemData: LocationItemData
        get() = checkNotNull(item) { "No place row bound" }
}

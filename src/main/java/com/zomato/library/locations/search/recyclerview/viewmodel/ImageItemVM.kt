/*
 * Holds the row bound to an image row and notifies data-binding observers whenever setItem
 * replaces it. item stays null until the first bind.
 */
package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.search.recyclerview.data.LocationRowData
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/** The view model of an image row. */
class ImageItemVM : ItemViewModel<LocationRowData>() {
    var item: LocationRowData? = null
        private set

    override fun setItem(item: LocationRowData) {
        this.item = item
        notifyChange()
    }
}

package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.search.recyclerview.data.CurrentLocationItemDataV2
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/** The view model of the current-location row; [onAddAddress] runs on its add-address action. */
class CurrentLocationViewModel(val onAddAddress: () -> Unit) : ItemViewModel<CurrentLocationItemDataV2>() {
    var item: CurrentLocationItemDataV2? = null
        private set

    override fun setItem(item: CurrentLocationItemDataV2) {
        this.item = item
        notifyChange()
    }
}

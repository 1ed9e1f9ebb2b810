package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.search.recyclerview.data.LocationRowData
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/** The view model of a promo row; [onClick] runs on a tap on the promo. */
class PromoViewModel(val onClick: () -> Unit) : ItemViewModel<LocationRowData>() {
    var item: LocationRowData? = null
        private set

    override fun setItem(item: LocationRowData) {
        this.item = item
        notifyChange()
    }

    fun onPromoClicked() = onClick()
}

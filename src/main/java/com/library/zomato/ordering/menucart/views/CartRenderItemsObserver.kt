/*
 * Passes the current value of the emitted LiveData to the fragment as its render items; that value
 * is null if the LiveData has never been set.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.LiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Handles rendering of cart list items for [BaseCartFragment].
 */
internal class CartRenderItemsObserver(private val fragment: BaseCartFragment) : (LiveData<List<UniversalRvData>>) -> Unit {
    override fun invoke(it: LiveData<List<UniversalRvData>>) {
        fragment.setRenderItems(it.getValue())
    }
}

package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.LiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Handles secondary rendering of cart list items for [BaseCartFragment].
 */
internal class CartRenderItemsSecondObserver(private val fragment: BaseCartFragment) : (LiveData<List<UniversalRvData>>) -> Unit {
    override fun invoke(it: LiveData<List<UniversalRvData>>) {
        // Same as CartRenderItemsObserver; a null current value goes straight to setRenderItems.
        fragment.setRenderItems(it.getValue())
    }
}

/*
 * A function object that gives each emitted list of rows, together with the fragment's
 * universalAdapter, to the fragment's setItems.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.jvm.internal.Lambda

internal class CartItemsCallback(private val fragment: BaseCartFragment) :
    Lambda<Unit>(1),
    Function1<List<UniversalRvData>, Unit> {
    override fun invoke(it: List<UniversalRvData>) {
        fragment.setItems(fragment.universalAdapter, it)
    }

}

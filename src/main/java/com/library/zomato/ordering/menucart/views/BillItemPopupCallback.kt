/*
 * A one-argument function object that passes each bill item popup payload to the fragment, which
 * shows the popup.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import kotlin.jvm.internal.Lambda

internal class BillItemPopupCallback(private val fragment: BaseCartFragment) :
    Lambda<Unit>(1),
    Function1<CartBillItemPopupData, Unit> {
    override fun invoke(p: CartBillItemPopupData) {
        fragment.showBillItemPopup(p)
    }

}

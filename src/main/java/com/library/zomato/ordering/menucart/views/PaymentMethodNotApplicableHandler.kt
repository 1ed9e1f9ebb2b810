/*
 * Shows the payment method not applicable dialog; a null argument throws at the !! instead of
 * being skipped.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData

class PaymentMethodNotApplicableHandler(private val fragment: BaseCartFragment) : (CartPaymentMethodNotApplicableDialogData?) -> Unit {
    override fun invoke(data: CartPaymentMethodNotApplicableDialogData?) {
        fragment.showPaymentMethodNotApplicableDialog(data!!)
    }
}

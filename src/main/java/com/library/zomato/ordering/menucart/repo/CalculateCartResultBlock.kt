/*
 * Forwards a calculate-cart network result unchanged, along with the payment data and pay-later
 * helper, to the shared handleCalculateCartResult.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.menucart.PayLaterHelper

suspend fun CartRepoImpl.calculateCartResultBlock(
    calculateCart: NetworkResource<CalculateCart>,
    paymentsData: PaymentsData?,
    payLaterHelper: PayLaterHelper?,
) {
    handleCalculateCartResult(calculateCart, paymentsData, payLaterHelper)
}

package com.library.zomato.ordering.menucart.rv.data.cart

import android.os.Bundle
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

/** A next step the cart asks its host to take, with the values the step needs. */
class CartNextActionData(
    val nextActionType: NextActionType,
    val bundle: Bundle? = null,
)

package payments.zomato.paymentkit.basePaymentHelper

import java.io.Serializable

/** The cart's checkout button as the server sends it. */
open class CartButtonNetworkData : Serializable

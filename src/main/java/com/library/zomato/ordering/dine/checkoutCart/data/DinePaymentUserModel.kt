package com.library.zomato.ordering.dine.checkoutCart.data

/** Who pays for the dine order, handed from the suborder cart to the payment step. */
open class DinePaymentUserModel : java.io.Serializable

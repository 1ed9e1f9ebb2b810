package com.library.zomato.ordering.menucart.rv.data.cart

import java.io.Serializable

/** A voucher applied to the cart. */
open class VoucherDataItems : Serializable

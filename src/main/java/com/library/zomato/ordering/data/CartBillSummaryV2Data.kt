package com.library.zomato.ordering.data

import java.io.Serializable

/** The bill summary of the priced cart (second version). */
open class CartBillSummaryV2Data : Serializable

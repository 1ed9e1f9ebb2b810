package com.library.zomato.ordering.order.ordersummary.data

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** The call row of the order summary: the numbers to call and whether the call goes masked. */
class OrderSummaryCallData(
    private val phoneNumbers: ArrayList<String>?,
    private val callMaskingEnabled: Boolean
) : CustomRecyclerViewData(TYPE) {

    fun getPhoneNumbers(): ArrayList<String>? = phoneNumbers

    fun isCallMaskingEnabled(): Boolean = callMaskingEnabled

    companion object {
        const val TYPE = 7
    }
}

package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/** A page that opens the order-scheduling picker an action asks for. */
interface ActionSupportProvider {
    fun openOrderSchedulingSelector(data: ApiCallActionData?)
}

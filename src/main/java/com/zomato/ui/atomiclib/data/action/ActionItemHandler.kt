package com.zomato.ui.atomiclib.data.action

import com.zomato.commons.common.SingleLiveEvent

/** Runs action items for a screen: told of their API calls, and shows their errors through [errorEvent]. */
interface ActionItemHandler : ApiCallActionListener {
    val errorEvent: SingleLiveEvent<String>?
}

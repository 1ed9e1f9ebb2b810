package com.library.zomato.ordering.action

import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** The action data that asks the subscription page to reload itself. */
class RefreshSubscriptionPage : ActionData, Serializable

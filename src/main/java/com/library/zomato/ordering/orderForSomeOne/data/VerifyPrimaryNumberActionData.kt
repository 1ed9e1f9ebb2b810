package com.library.zomato.ordering.orderForSomeOne.data

import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** The action data of a contact row's button that asks the user to verify their own (primary) number first. */
open class VerifyPrimaryNumberActionData : ActionData, Serializable

package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/** An action's payload with the list item it came from, handed along with the action. */
open class ActionDataWrapper(
    val actionData: Any? = null,
    val sourceData: Any? = null,
) : Serializable

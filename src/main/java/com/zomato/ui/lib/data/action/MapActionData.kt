package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of the action that opens the map app. */
open class MapActionData : ActionData, Serializable

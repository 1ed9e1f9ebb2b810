package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of the action that opens the rider-tip cart. */
open class OpenTipCartAction : ActionData, Serializable

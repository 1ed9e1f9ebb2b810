package com.library.zomato.ordering.action

import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** The action that opens a restaurant's menu with its cart shown, handed to the menu in its bundle. */
class OpenCartActionData : ActionData, Serializable

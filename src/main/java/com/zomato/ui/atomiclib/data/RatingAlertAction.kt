package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** The action that asks the user to rate the app; it carries no data of its own. */
class RatingAlertAction : ActionData, Serializable

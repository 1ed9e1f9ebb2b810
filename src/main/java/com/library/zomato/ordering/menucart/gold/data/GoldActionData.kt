package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A tap on a gold plan button: its click action, the screen's source code and the tracking extra. */
class GoldActionData(val clickAction: ActionItemData?, val source: Int, val extraData: String?) : Serializable

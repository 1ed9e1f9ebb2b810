package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Data that gives the action its view performs when tapped. */
interface ActionDataProvider {
    val clickAction: ActionItemData?
}

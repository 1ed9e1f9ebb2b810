package com.zomato.restaurantkit.newRestaurant.v14respage.vr

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs a paragraph row's click action. */
interface ParagraphClickHandler {
    fun onClickAction(actionItemData: ActionItemData)
}

package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Told when a restaurant card is tapped, with the card's data and its actions. */
interface RestaurantInteractionHandler : RestaurantInteraction {
    fun onRestaurantClick(data: Any?, clickAction: ActionItemData?, secondaryClickAction: Any?)
}

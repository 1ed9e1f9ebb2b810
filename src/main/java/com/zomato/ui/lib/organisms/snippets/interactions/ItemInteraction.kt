package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A restaurant card's interaction that also takes its first action button's tap. */
interface ItemInteraction : RestaurantInteraction {
    fun onActionItem1Clicked(clickAction: ActionItemData?)
}

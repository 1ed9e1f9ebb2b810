package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Told when the custom error state's button is tapped, with that button's action. */
interface GenericFormErrorInteraction {
    fun onButtonClicked(data: ActionItemData?)
}

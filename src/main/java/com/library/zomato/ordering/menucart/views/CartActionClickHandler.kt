/*
 * Forwards each clicked ActionItemData to the fragment's view model with a null second argument;
 * without a view model the click is dropped.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Handles cart actions for [BaseCartFragment].
 */
internal class CartActionClickHandler(private val fragment: BaseCartFragment) : (ActionItemData) -> Unit {
    override fun invoke(action: ActionItemData) {
        fragment.getViewModel()?.handleAction(action, null)
    }
}

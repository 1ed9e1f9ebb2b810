/*
 * Forwards interaction events from CartLocationFragment to a GenericFormBottomSheet, and only
 * primary action clicks do anything. On such a click it passes the action to the sheet and pushes
 * the sheet view model's current bottom sticky snippet to the UI provider. It then asks the sheet
 * to animate to state 6, but only while the sheet can still show it. Every other callback is a
 * no-op or returns false.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

class BottomSheetLocationListener(val sheet: GenericFormBottomSheet): CartLocationFragment.InteractionListener {
    /**
     * Always false, so no checkbox animation is ever requested through this listener.
     */
    override fun shouldAnimateCheckboxAnimation(animId: String?): Boolean {
        return false
    }

    override fun logAndPrintException(e: Exception) {

    }

    override fun onActionItemClicked(actionItemData: ActionItemData?) {
        sheet.handleAction(actionItemData)
        AtomicLibInit.providers?.getUiProvider()?.updateBottomStickySnippet(sheet.viewModel?.bottomStickySnippet?.value )
        (sheet.takeIf { it.isAdded })?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            sheet.animateStateChange(6)
        }
    }

    override fun onSecondaryActionItemClicked(actionItemData: ActionItemData?) {

    }

    override fun setCheckboxAnimationComplete(animId: String?) {

    }

    override fun onTertiaryActionItemClicked(actionItemData: ActionItemData?) {

    }

    override fun onCheckBoxClicked(data: ImageTextCheckBox3Data?) {

    }

    override fun onCartLocationDataUpdated(cartLocationData: CartLocationData?) {

    }
}

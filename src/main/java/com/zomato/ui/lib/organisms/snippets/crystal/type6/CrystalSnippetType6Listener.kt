/*
 * Declares the callbacks through which a crystal type-6 snippet reports its taps and its first
 * impression. Implementers supply the six abstract callbacks. The three default methods only
 * forward: onSnippetAction goes to onClickAction, and both right-item taps go to
 * onCompositeIconClicked, unless they are overridden.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Taps and the first impression of a [CrystalSnippetType6View]. */
interface CrystalSnippetType6Listener {
    fun onCtaButtonClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6?)
    fun onActionIconClicked(iconData: IconData, data: CrystalSnippetDataType6?)
    fun onCompositeIconClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6?)
    fun onClickAction(clickAction: ActionItemData, data: CrystalSnippetDataType6?)
    fun onTopActionClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6?)
    fun onSnippetImpression(impressionAction: ActionItemData)
    /**
     * Forwards unchanged, so overriding onClickAction also changes what this path does.
     */
    fun onSnippetAction(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = onClickAction(clickAction, data)
    fun onRightIconClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6?) = onCompositeIconClicked(clickAction, data)
    fun onCrystalSnippetType6RightItemClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6?) =
        onCompositeIconClicked(clickAction, data)
}

package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineButtonData

/** What an order-tracking row (crystal v2 type 2) tells its screen. */
interface CrystalSnippetV2Type2Interaction {
    /** The row was tapped and has an action. */
    fun onCrystalSnippetV2Type2Clicked(clickAction: ActionItemData)

    /** The row's left image asks for its tooltip, anchored on the view [anchorId] ([anchor]). */
    fun showTooltip(tooltipData: TooltipActionData, anchorId: Int, anchor: View)

    /** The row's left image was tapped. */
    fun onLeftImageClicked(data: CrystalSnippetDataType2?)

    /** The row's right button was shown (on every bind that has one). */
    fun onRightButtonShown()

    /** The row's right button was tapped; [buttonData] holds the button and its loader. */
    fun onRightButtonClicked(data: CrystalSnippetDataType2?, buttonData: TimelineButtonData)

    /** The row's first (left, or only) button was tapped. */
    fun onCrystalSnippetV2FirstButtonClicked(data: CrystalSnippetDataType2?)

    /** The row's middle button was tapped. */
    fun onButtonClicked(data: CrystalSnippetDataType2?)
}

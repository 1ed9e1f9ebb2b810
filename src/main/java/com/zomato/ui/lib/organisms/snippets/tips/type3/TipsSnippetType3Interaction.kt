package com.zomato.ui.lib.organisms.snippets.tips.type3

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

/** What the tips snippet (type 3) tells its host: picked pills, the custom amount and its keyboard, and the save-tip box. */
interface TipsSnippetType3Interaction {
    /** A pill was tapped; a long press on a serviceable pill tips nothing. */
    fun onTipsSnippetType3TipClicked(tipsData: ZTipPillViewData?, longPressServiceability: Boolean) {}

    fun onTipsSnippetType3CustomCardAmountEntered(tipPillData: ZTipPillViewData?) {}

    fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, clickAction: ActionItemData?, data: TipsSnippetDataType3?)

    fun onResetTipButtonClicked(data: TipsSnippetDataType3?) {}

    fun haveShownSaveTipCheckboxAnimation(): Boolean = false

    fun setShownSaveTipCheckboxAnimation(haveShown: Boolean) {}

    /** The custom amount's save button changed state. */
    fun saveButtonState(isVisiblyDisabled: Boolean, tipPillData: ZTipPillViewData?, isKeyboard: Boolean, isUnPressedState: Boolean) {}

    fun onTipsSnippetType3ToggleKeyboard(shouldShow: Boolean, view: View, data: TipsSnippetDataType3?) {}

    fun onCustomCardTipAmountFocusChanged(isEditing: Boolean, tipsData: ZTipPillViewData?, data: TipsSnippetDataType3?) {}
}

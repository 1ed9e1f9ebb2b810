package com.zomato.android.zcommons.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A button row: its text, look and the action of a tap; a disabled one does nothing. */
class ActionButtonData(
    val id: String? = null,
    val type: String? = null,
    val text: String? = null,
    val subtext: String? = null,
    val textColor: ColorData? = null,
    val bgColor: ColorData? = null,
    val borderColor: ColorData? = null,
    val prefixIcon: IconData? = null,
    val suffixIcon: IconData? = null,
    val clickAction: ActionItemData? = null,
    val size: String? = null,
    val isDisabled: Boolean = false,
) : BaseTrackingData(), UniversalRvData

package com.zomato.ui.lib.organisms.snippets.floatingwidget

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** What a [FloatingPillView] shows: its styled texts, icon and border, and what a tap does. */
class ZFloatingPillWidgetData(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val icon: IconData? = null,
    val clickAction: ActionItemData? = null,
    val borderColor: ColorData? = null,
) : BaseTrackingData()

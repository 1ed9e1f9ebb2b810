package com.zomato.ui.atomiclib.data.tooltip

import com.zomato.ui.atomiclib.data.action.ActionData

/** A text tooltip anchored to a view. */
open class TooltipDataType1 : BaseTooltipData(), ActionData

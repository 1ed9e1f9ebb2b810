package com.zomato.dining.resPageV2

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A tag on the restaurant page that opens its click action when tapped. */
class CustomTagData(var clickAction: ActionItemData? = null)

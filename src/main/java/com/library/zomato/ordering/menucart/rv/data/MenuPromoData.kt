package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A menu promo row (the v2 card): its title, subtitle and the action of a tap. */
open class MenuPromoV2Data(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val clickAction: ActionItemData? = null,
) : UniversalRvData

/** The v3 menu promo card; it holds what the v2 card holds. */
class MenuPromoV3Data(
    title: TextData? = null,
    subtitle: TextData? = null,
    clickAction: ActionItemData? = null,
) : MenuPromoV2Data(title, subtitle, clickAction)

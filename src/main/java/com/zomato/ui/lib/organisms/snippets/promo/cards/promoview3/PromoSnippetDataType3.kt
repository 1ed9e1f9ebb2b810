package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A promo card (type 3): its title, subtitle and the action of a tap. */
class PromoSnippetDataType3(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val clickAction: ActionItemData? = null,
) : UniversalRvData

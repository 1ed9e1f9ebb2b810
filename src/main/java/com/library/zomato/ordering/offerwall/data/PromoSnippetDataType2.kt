package com.library.zomato.ordering.offerwall.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A promo card of the offers page: its voucher code title, subtitle and the action of a tap. */
class PromoSnippetDataType2(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val clickAction: ActionItemData? = null,
) : UniversalRvData

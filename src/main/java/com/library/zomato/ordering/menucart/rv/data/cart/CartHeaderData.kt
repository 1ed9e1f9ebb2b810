package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The full-page cart's header: where the order goes, and the action a tap on it runs. */
class CartHeaderData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable

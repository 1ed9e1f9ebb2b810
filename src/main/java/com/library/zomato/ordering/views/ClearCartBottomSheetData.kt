package com.library.zomato.ordering.views

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What the clear-cart sheet shows: the restaurant, the items in question and its buttons. */
class ClearCartBottomSheetData(
    val headerTitle: String?,
    val resName: String?,
    val message: String?,
    val imageUrl: String?,
    val items: ArrayList<OrderItem>?,
    val cartId: String?,
    val resId: String?,
    val source: String?,
    val postbackParams: String?,
    val type: String?,
    val topButton: ButtonData?,
    val bottomButton: ButtonData?,
    val rightButton: ButtonData?,
    val title: TextData?,
    val showItemImages: Boolean,
) : Serializable

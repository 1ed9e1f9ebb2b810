package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The gold membership card of the cart: its line of text. */
class GoldCardRVData(val title: TextData? = null) : UniversalRvData, Serializable

package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The cart's special-instructions row and the text typed into it. */
class CartSpecialInstructionsData(var specialIntruction: String? = null) : UniversalRvData

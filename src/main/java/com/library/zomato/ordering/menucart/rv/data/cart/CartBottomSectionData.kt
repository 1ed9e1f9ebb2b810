package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.button.ButtonData

/** The cart's bottom section: its right button. */
class CartBottomSectionData(var rightButton: ButtonData? = null)

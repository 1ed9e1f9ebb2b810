package com.library.zomato.ordering.menucart.helpers

/** Handles the interactions of the menu's rows. */
open class MenuRvInteractionImpl

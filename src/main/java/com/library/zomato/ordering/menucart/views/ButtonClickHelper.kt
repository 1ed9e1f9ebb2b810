package com.library.zomato.ordering.menucart.views

/** Where the menu's button taps are handed on. */
object ButtonClickHelper {
    interface ButtonClickListener {
        fun onButtonClicked()
    }
}

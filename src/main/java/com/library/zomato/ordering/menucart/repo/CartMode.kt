package com.library.zomato.ordering.menucart.repo

/** FOREGROUND: the cart page is shown; BACKGROUND: the cart is priced while the menu shows. */
enum class CartMode {
    FOREGROUND,
    BACKGROUND,
}

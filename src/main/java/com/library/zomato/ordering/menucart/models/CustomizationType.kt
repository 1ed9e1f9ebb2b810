package com.library.zomato.ordering.menucart.models

/** Where a customisation sheet was opened from. */
enum class CustomizationType {
    Menu,
    Cart,
    CDMenu,
}

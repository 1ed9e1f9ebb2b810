package com.library.zomato.ordering.menucart.views

/** How the cart opens over the menu: as a full page (the default) or as a bottom sheet. */
enum class CartConfigMode {
    full_page,
    bottom_sheet,
}

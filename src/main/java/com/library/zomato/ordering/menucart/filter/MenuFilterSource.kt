package com.library.zomato.ordering.menucart.filter

/** Where the menu's filters were applied from. */
enum class MenuFilterSource {
    MENU,
    SEARCH
}

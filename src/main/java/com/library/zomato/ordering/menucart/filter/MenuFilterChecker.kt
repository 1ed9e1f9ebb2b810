package com.library.zomato.ordering.menucart.filter

/** Checks menu items against the filters the user applied. */
interface MenuFilterChecker

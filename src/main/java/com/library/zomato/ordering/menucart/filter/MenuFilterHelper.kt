package com.library.zomato.ordering.menucart.filter

/** The menu's filters: applied, counted and tracked. */
interface MenuFilterHelper : MenuFilterChecker

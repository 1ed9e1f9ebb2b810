package com.library.zomato.ordering.menucart.helpers

/** Builds the menu's item rows. */
interface MenuItemBuilder

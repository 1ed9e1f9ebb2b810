package com.library.zomato.ordering.menucart.views

/** What the menu's views ask of its view model. */
interface MenuViewActions

package com.library.zomato.ordering.menucart.repo

/** The menu's data as the menu screens read it. */
interface MenuDataProvider

package com.library.zomato.ordering.menucart.repo.menuInventory

/** The stock of the menu's items. */
interface MenuInventoryProvider

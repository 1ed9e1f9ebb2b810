package com.zomato.ui.lib.organisms.snippets.rescards

/** Card data from which a menu item row can be built. */
interface MenuItemBuilder

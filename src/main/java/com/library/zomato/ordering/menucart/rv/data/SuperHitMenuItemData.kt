package com.library.zomato.ordering.menucart.rv.data

/** A menu item shown in the super-hit carousel. */
class SuperHitMenuItemData

package com.library.zomato.ordering.menucart.gold.views

/** Told of the gold plan actions of the menu and cart. */
interface GoldActionListener

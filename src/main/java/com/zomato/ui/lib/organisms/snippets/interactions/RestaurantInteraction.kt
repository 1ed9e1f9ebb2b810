package com.zomato.ui.lib.organisms.snippets.interactions

/** The host of restaurant snippets; the handlers it may also be are cast from it. */
interface RestaurantInteraction

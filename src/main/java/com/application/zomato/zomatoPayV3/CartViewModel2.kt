package com.application.zomato.zomatoPayV3

/** The cashless pay cart's view model, under the name the cart's shared observer casts to. */
typealias CartViewModel2 = ZomatoPayV3CartViewModel

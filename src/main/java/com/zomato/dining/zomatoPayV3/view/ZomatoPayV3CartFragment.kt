package com.zomato.dining.zomatoPayV3.view

/** The dining kit's name for the cashless pay cart: the app's one. */
typealias ZomatoPayV3CartFragment = com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment

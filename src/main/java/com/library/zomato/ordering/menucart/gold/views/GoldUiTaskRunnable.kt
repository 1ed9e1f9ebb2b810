package com.library.zomato.ordering.menucart.gold.views

/** The gold screens' posted UI actions, under the name the gift card flow posts them by. */
typealias GoldUiTaskRunnable = UiActionRunnable

package com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interaction

/** The quick-delivery tracking page's open-tip-cart action: the order-tracking kit's action under this page's name. */
typealias OpenTipCartAction = com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction

package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

/** The quick-delivery tracking page's top (map, offers, loader) is the order tracking page's own. */
typealias CrystalTopFragmentV2 = com.zomato.crystal.view.CrystalTopFragmentV2

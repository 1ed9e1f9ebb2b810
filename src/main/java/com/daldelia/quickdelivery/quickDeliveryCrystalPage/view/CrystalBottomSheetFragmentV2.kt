package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

/** The quick-delivery tracking page's bottom sheet is the order tracking page's own. */
typealias CrystalBottomSheetFragmentV2 = com.zomato.crystal.view.CrystalBottomSheetFragmentV2

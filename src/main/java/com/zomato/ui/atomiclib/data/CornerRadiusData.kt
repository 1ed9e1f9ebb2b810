package com.zomato.ui.atomiclib.data

/** A list item's corner radii, as the list decorations read them (one type under both names). */
typealias CornerRadiusData = com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusData

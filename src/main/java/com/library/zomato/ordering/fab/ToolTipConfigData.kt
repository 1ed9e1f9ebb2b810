package com.library.zomato.ordering.fab

/** The menu fab's tooltip settings are the atomic library's tooltip config. */
typealias ToolTipConfigData = com.zomato.ui.atomiclib.data.tooltip.ToolTipConfigData

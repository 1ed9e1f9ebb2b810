package com.library.zomato.ordering.menucart.tracking

import java.io.Serializable

/** The category the floating button highlights, as tracked. */
open class MenuFabHighlightedItemData : Serializable

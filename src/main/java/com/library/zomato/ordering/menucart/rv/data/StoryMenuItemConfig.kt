package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

/** How a story shows a menu item. */
open class StoryMenuItemConfig : Serializable

package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** The menu's tabs. */
open class MenuTabsLayoutUiData : Serializable

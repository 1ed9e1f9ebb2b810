package com.library.zomato.ordering.data

import java.io.Serializable

/** A tab of the menu. */
open class ZMenuTab : Serializable

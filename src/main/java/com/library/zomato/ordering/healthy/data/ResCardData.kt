package com.library.zomato.ordering.healthy.data

import java.io.Serializable

/** The restaurant card a healthy-menu item shows. */
open class ResCardData : Serializable

package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

/** The header of one of the cart's sections. */
open class SectionsHeadersItem : Serializable

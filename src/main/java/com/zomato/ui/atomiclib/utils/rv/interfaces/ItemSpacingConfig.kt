package com.zomato.ui.atomiclib.utils.rv.interfaces

import java.io.Serializable

/** The space (px) a list row keeps around itself, on each side. */
data class ItemSpacingConfig(
    val top: Int? = null,
    val bottom: Int? = null,
    val start: Int? = null,
    val end: Int? = null,
) : Serializable

package com.zomato.ui.lib.organisms.snippets.crystal.type5

import java.io.Serializable

/** The rating picked on the tip-and-rate snippet. */
open class TipRatingItemConfig(
    var rating: Int? = null,
) : Serializable

package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The "rate the dish" row of an order, handed to the bottom sheet when its rating changes. */
open class DishRatingSnippetData : UniversalRvData, Serializable

package com.library.zomato.ordering.data

import java.io.Serializable

/** What the add-on recommendation sheet opens with. */
open class OpenAddOnRecommendationModel : Serializable

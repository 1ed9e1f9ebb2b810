package com.application.zomato.brandreferral.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One row of a paged recommendations list (the been-here page's places). */
open class RecommendationsCommonsData : UniversalRvData, Serializable

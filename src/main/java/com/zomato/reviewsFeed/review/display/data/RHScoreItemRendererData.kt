package com.zomato.reviewsFeed.review.display.data

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.RHScoreItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One rating score ([RHScoreItemData]) as an item of the scores row. */
class RHScoreItemRendererData(val data: RHScoreItemData?) : UniversalRvData

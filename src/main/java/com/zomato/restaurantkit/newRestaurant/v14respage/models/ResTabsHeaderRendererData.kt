package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A restaurant tab's header ([ResTabsHeaderData]) as a list item. */
class ResTabsHeaderRendererData(val data: ResTabsHeaderData) : UniversalRvData

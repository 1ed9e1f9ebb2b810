package com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo

/** What the restaurant page was opened with for ordering: [extraParams] such as `previous_search_id`. */
class OrderSDKRepoData(val extraParams: Map<String, Any?>? = null)

package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import java.io.Serializable

/** One score of the "RH_SCORES" row of the reviews page. */
open class RHScoreItemData : Serializable

package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import java.io.Serializable

/** One item of a reviews page section; each kind of item extends it. */
open class BaseReviewSectionItemData : Serializable

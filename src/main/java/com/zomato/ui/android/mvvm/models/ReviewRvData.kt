package com.zomato.ui.android.mvvm.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.Review

/** A review's text and ratings as a list item of a restaurant's ([resId]) reviews. */
class ReviewRvData(val review: Review, val resId: Int) : UniversalRvData

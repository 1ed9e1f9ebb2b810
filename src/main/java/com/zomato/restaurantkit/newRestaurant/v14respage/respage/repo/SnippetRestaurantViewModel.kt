package com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo

import androidx.lifecycle.ViewModel

/** The view model of the restaurant page snippets. */
class SnippetRestaurantViewModel : ViewModel()

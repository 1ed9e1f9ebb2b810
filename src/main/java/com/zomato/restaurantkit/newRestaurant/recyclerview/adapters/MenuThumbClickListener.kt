package com.zomato.restaurantkit.newRestaurant.recyclerview.adapters

/** Opens a restaurant's menu at the tapped thumbnail. */
interface MenuThumbClickListener {
    fun onMenuThumbClicked(index: Int, menus: ArrayList<String>?, titles: ArrayList<String>?)
}

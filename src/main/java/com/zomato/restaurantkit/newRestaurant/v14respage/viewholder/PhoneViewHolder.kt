package com.zomato.restaurantkit.newRestaurant.v14respage.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The restaurant page's phone row; a tap on a number hands it to [interaction] (to call it). */
class PhoneViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onPhoneNumberClicked(phoneNumber: String)
    }
}

package com.zomato.restaurantkit.newRestaurant.v14respage.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UploadProgressData

/** The upload card of the restaurant page: shows [uploadProgressData] and offers a retry through [uploadInterface]. */
class ZVaultUploadViewHolder(itemView: View, val uploadInterface: ZVaultUploadInterface?) : RecyclerView.ViewHolder(itemView) {

    var uploadProgressData: UploadProgressData? = null
        private set

    fun bind(data: UploadProgressData?) {
        uploadProgressData = data
    }

    interface ZVaultUploadInterface {
        fun onUploadRetry()
    }
}

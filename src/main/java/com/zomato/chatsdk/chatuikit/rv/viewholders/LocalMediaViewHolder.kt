package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData

/** A picked photo or video in the attachment picker; a tap hands it to [interaction]. */
class LocalMediaViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onLocalMediaClicked(data: LocalMediaItemData)
        fun onMediaClicked(data: LocalMediaItemData)
    }

    var localMediaItemData: LocalMediaItemData? = null
        private set

    fun bind(data: LocalMediaItemData?) {
        localMediaItemData = data
    }
}

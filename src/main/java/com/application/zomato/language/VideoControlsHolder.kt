package com.application.zomato.language

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row whose tap hands its bound [data] to [listener]. */
class VideoControlsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onHolderClicked(data: Any?)
    }

    var listener: Listener? = null
    var data: Any? = null
}

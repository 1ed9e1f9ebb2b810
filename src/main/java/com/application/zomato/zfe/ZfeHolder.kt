package com.application.zomato.zfe

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.SwitchingClickListener

/** One pill of the ZFE dashboard's pill rail: a tap hands its [data] to [listener]. */
class ZfeHolder(itemView: View, val listener: ZfeItemListener?) : RecyclerView.ViewHolder(itemView) {

    interface ZfeItemListener {
        fun onZfeItemClicked(data: ZFEPillData?)
    }

    var data: ZFEPillData? = null
        private set

    init {
        itemView.setOnClickListener(SwitchingClickListener(this, 13))
    }

    fun bind(data: ZFEPillData?) {
        this.data = data
        itemView.isSelected = data?.isSelected == true
    }
}

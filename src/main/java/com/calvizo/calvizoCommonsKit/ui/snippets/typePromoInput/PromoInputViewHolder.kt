package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The promo code input row; a tap hands its data to [listener]. */
class PromoInputViewHolder(itemView: View, val listener: PromoInputListener?) : RecyclerView.ViewHolder(itemView) {

    interface PromoInputListener {
        fun onPromoInputClicked(data: PromoInputData?)
    }

    fun handleClick(data: PromoInputData?) {
        listener?.onPromoInputClicked(data)
    }
}

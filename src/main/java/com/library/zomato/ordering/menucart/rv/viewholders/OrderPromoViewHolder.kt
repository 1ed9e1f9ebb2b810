package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A promo row of the cart; a tap on it is tracked as its button's and tells [listener]. */
class OrderPromoViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onPromoTapped(promo: OrderPromo?)
    }

    /** A promo offered on the order, with the button it shows and the tag its code shows in. */
    class OrderPromo(val promoActionButton: ButtonData? = null, val displayCodeTagData: TagData? = null) : Serializable

    var promo: OrderPromo? = null

    init {
        itemView.setOnClickListener(ViewClickListener(this, 4))
    }

    fun bind(data: OrderPromo?) {
        promo = data
    }

    fun onPromoTapped() {
        listener?.onPromoTapped(promo)
    }

    /** The promo, its code's tag and its tap, under the names the cart's other click listeners use. */
    val orderPromo: OrderPromo? get() = promo
    val tagData: TagData? get() = promo?.displayCodeTagData

    fun onPromoTagClicked() = onPromoTapped()

    fun onTapped() = onPromoTapped()
}

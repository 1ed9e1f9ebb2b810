package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.SwitchingClickListener
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A promo card of the quick-commerce screens: a tap on the card reports "on_promo_tap" through
 * [onEvent]; its button reports its action's type through [actionCallback].
 */
class PromoCardVH(
    itemView: View,
    val onEvent: (String) -> Unit,
    val actionCallback: (String?) -> Unit = {},
) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener(SwitchingClickListener(this, 18))
    }

    fun bind(title: String?) {
        (itemView as? ZTextView)?.text = title
    }
}

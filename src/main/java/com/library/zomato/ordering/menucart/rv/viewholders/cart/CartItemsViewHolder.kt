package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.MultiClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData
import com.zomato.commons.helpers.ResourceUtils

/**
 * The cart's block of ordered items: a header with an arrow ([expandIcon]); a tap on it opens or closes the block.
 * Its switch that picks items for the bill tells [SelectionListener].
 */
class CartItemsViewHolder(val root: LinearLayout, val listener: Listener?) : RecyclerView.ViewHolder(root) {

    interface Listener {
        fun onExpandToggled(expanded: Boolean)
    }

    interface SelectionListener {
        /** Picking items for the bill was turned on (true) or off. */
        fun onSelectItemsToggled(selectItemsChange: Boolean)
    }

    private val titleView = TextView(root.context)
    val expandIcon = TextView(root.context)
    private val header = LinearLayout(root.context).apply {
        addView(titleView)
        addView(expandIcon)
    }

    init {
        root.orientation = LinearLayout.VERTICAL
        root.addView(header)
    }

    fun bind(data: CartOrderItemsData) {
        titleView.text = data.title?.text
        expandIcon.text = ResourceUtils.getString(if (data.expanded) R.string.icon_font_up_triangle else R.string.icon_font_down_triangle)
        header.setOnClickListener(MultiClickListener(14, data, this))
        expandIcon.visibility = if (data.items.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setTextData

/** An order's item as a card: its title over its subtitle; a tap hands [order] to the listener. */
class CartOrderItemSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface TypeCardOrderItemClickListener {
        fun onTypeCardOrderItemClicked(order: CartOrderItemData?)
    }

    var typeCardOrderItemClickListener: TypeCardOrderItemClickListener? = null

    private val titleView = ZTextView(context).also { addView(it) }
    private val subtitleView = ZTextView(context).also { addView(it) }

    var order: CartOrderItemData? = null
        private set

    init {
        orientation = VERTICAL
    }

    fun setData(data: CartOrderItemData?) {
        order = data
        setTextData(titleView, data?.title)
        setTextData(subtitleView, data?.subtitle)
    }

    /** Told of a tap on the item's image. */
    interface Interaction {
        fun onTypeProductImageClicked(data: CartOrderItemData?)
    }

    var interaction: Interaction? = null

    /** The item shown ([order]). */
    val data: CartOrderItemData? get() = order
}

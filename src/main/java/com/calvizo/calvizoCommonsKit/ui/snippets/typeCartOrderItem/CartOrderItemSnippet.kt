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

    /** Told of a tap on the notify-me button of an item that is out of stock. */
    interface NotifyMeListener {
        fun onTypeProductCardNotifyMeClicked(data: CartOrderItemData?)
    }

    var listener: NotifyMeListener? = null

    /** Shown on the item while its notify-me request is on its way. */
    private val loaderView = android.widget.ProgressBar(context).also {
        it.visibility = GONE
        addView(it)
    }

    companion object {
        /** Shows the item's loader, or hides it when it shows. */
        @JvmStatic
        fun toggleLoader(snippet: CartOrderItemSnippet) {
            snippet.loaderView.visibility = if (snippet.loaderView.visibility == VISIBLE) GONE else VISIBLE
        }
    }
}

package com.library.zomato.ordering.smartmenu.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/** One card of the smart menu's carousel: the item's name and price, and its add and remove buttons. */
class ArMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ItemActionListener? = null,
) : LinearLayout(context, attrs, defStyleAttr), RecyclerBindable<MenuItemData> {

    /** What the card's taps do with its item; the item is null before the card is bound. */
    interface ItemActionListener {
        fun onItemSelected(itemData: MenuItemData?)
        fun onItemAdded(itemData: MenuItemData?)
        fun onItemRemoved(itemData: MenuItemData?)
        fun onMaxQuantityReached(itemId: String)
    }

    var itemData: MenuItemData? = null
        private set
    private val titleView: ZTextView
    private val priceView: ZTextView

    init {
        inflate(context, R.layout.layout_ar_menu_item, this)
        orientation = VERTICAL
        titleView = findViewById(R.id.ar_item_title)
        priceView = findViewById(R.id.ar_item_price)
        setOnClickListener { listener?.onItemSelected(itemData) }
        findViewById<ZTextView>(R.id.ar_item_add).setOnClickListener { listener?.onItemAdded(itemData) }
        findViewById<ZTextView>(R.id.ar_item_remove).setOnClickListener { listener?.onItemRemoved(itemData) }
    }

    override fun setData(data: MenuItemData?) {
        itemData = data
        titleView.text = data?.name
        priceView.text = data?.let { String.format("%.2f", it.price) }
    }
}

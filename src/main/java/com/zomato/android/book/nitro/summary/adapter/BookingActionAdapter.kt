package com.zomato.android.book.nitro.summary.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zomato.android.book.nitro.summary.view.BookingActionItemClickListener

/**
 * The rows of the booking-actions dialog, one label each. A tap on a row goes to [itemClickListener]
 * (set once the dialog exists).
 */
class BookingActionAdapter(context: Context, resource: Int, val items: List<BookingActionItem>) :
    ArrayAdapter<BookingActionItem>(context, android.R.layout.simple_list_item_1, items) {

    @JvmField
    var itemClickListener: BookingActionItemClickListener? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val item = items[position]
        (view as? TextView)?.text = item.text
        view.setOnClickListener { itemClickListener?.onItemClicked(item) }
        return view
    }
}

package com.library.zomato.ordering.newpromos.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.zomato.ui.android.sexyadapter.SexyAdapter
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** The promo page's list: one row a voucher, showing its code; other rows stay blank. */
class PromoAdapter : SexyAdapter() {

    class PromoVH(val textView: ZTextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = PromoVH(ZTextView(parent.context))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items.getOrNull(position) as? PromoVHData
        (holder as? PromoVH)?.textView?.text = data?.voucher?.voucherCode
    }

    fun getCurrentItems(): List<CustomRecyclerViewData> = items

    /** Puts [item] in the row at [position] and redraws that row. */
    fun updateItem(position: Int, item: CustomRecyclerViewData) {
        if (position !in items.indices) return
        items[position] = item
        notifyItemChanged(position)
    }
}

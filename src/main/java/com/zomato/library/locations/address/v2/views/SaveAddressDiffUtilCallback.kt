package com.zomato.library.locations.address.v2.views

import androidx.recyclerview.widget.DiffUtil
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Rows of the address lists: a row stays the same row while its kind does, and is redrawn when its data changed. */
class SaveAddressDiffUtilCallback : DiffUtil.ItemCallback<UniversalRvData>() {
    override fun areItemsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean = oldItem.javaClass == newItem.javaClass

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean = oldItem == newItem
}

package com.zomato.ui.atomiclib.utils.rv.mvvm

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.BoundViewHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItem

/**
 * A list adapter of rows whose view type is their [RvItem] type (0 for others). Subclasses make
 * the holders; a [BoundViewHolder] or [BindingViewHolder] is handed its row's item.
 */
abstract class RecyclerViewAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items: ArrayList<T> = ArrayList()

    /** The rows under the name some adapters use (the same list). */
    @JvmField
    val itemList: ArrayList<T> = items

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = (items[position] as? RvItem)?.getType() ?: 0

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(parent as RecyclerView, viewType)

    open fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        createItemViewHolder(parent, viewType)

    open fun createItemViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        throw IllegalStateException("No holder for view type $viewType")

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is BoundViewHolder<*, *> -> holder.bind(item)
            is BindingViewHolder<*, *> -> holder.bind(item)
            is com.zomato.ui.atomiclib.utils.rv.ItemViewHolder<*> -> (holder as com.zomato.ui.atomiclib.utils.rv.ItemViewHolder<Any?>).bind(item)
        }
    }

    /** Replaces the rows and redraws the list. */
    open fun setData(list: List<T>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    /** The short name some callers use for notifyItemChanged. */
    fun h(position: Int) = notifyItemChanged(position)

    /** The short names some callers use for notifyItemInserted and notifyItemRangeRemoved. */
    fun j(position: Int) = notifyItemInserted(position)

    fun n(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)
}

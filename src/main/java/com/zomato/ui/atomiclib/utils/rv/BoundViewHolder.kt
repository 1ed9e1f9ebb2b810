package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row holder of [view] whose [binder] shows each item. */
open class BoundViewHolder<T, B : ItemBinder<T>>(view: View, val binder: B?) : RecyclerView.ViewHolder(view) {

    @Suppress("UNCHECKED_CAST")
    open fun bind(item: Any?) {
        binder?.setItem(item as T)
    }
}

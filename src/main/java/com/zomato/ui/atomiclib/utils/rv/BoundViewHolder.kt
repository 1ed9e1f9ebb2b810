package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/**
 * A row holder of [view] whose [binder] shows each item; where the binder is a view model, which only
 * holds the item, the view itself (when it binds) is handed the item too.
 */
open class BoundViewHolder<T, B : ItemBinder<T>>(view: View, val binder: B?) : RecyclerView.ViewHolder(view) {

    @Suppress("UNCHECKED_CAST")
    open fun bind(item: Any?) {
        binder?.setItem(item as T)
        if (binder is ItemViewModel<*>) (itemView as? RecyclerBindable<Any?>)?.setData(item)
    }
}

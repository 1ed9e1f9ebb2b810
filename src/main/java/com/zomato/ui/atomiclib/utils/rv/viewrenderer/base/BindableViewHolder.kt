package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/** A holder of [view] that hands each item to [binder]. */
open class BindableViewHolder<T>(view: View, val binder: RecyclerBindable<T>?) :
    RecyclerView.ViewHolder(view), RecyclerBindable<T> {

    override fun setData(data: T?) {
        binder?.setData(data)
    }
}

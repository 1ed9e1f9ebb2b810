package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachListener

/**
 * Makes and binds the view holders of one data class ([type]) in a
 * [com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter]. A holder that is [RecyclerBindable]
 * gets the item through setData; one that is a [WindowAttachListener] hears of attach and detach.
 */
abstract class ViewRenderer<M : UniversalRvData, VH : RecyclerView.ViewHolder>(
    val type: Class<*>,
    val id: Int = 0,
) {

    abstract fun createViewHolder(parent: ViewGroup): VH

    @Suppress("UNCHECKED_CAST")
    open fun bindView(item: M?, holder: VH?) {
        (holder as? RecyclerBindable<M>)?.setData(item)
    }

    /** A bind with payloads; with none it is a full bind. */
    open fun rebindView(item: M?, holder: VH?, payloads: List<Any?>) {
        bindView(item, holder)
    }

    open fun onViewAttachedToWindow(holder: VH) {
        (holder as? WindowAttachListener)?.onAttachToWindow()
    }

    open fun onViewDetachedFromWindow(holder: VH) {
        (holder as? WindowAttachListener)?.onDetachFromWindow()
    }

    open fun onViewRecycled(holder: VH) {}

    /** Whether this renderer draws [item]. */
    open fun canRender(item: Any?): Boolean = item != null && type.isInstance(item)
}

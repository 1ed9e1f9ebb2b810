package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BaseHorizontalListSnapViewHolder

/**
 * Draws a [BaseHorizontalSnapRvData] row as a horizontal list whose cards snap into place; when a
 * scroll settles, [listener] hears which card it snapped to.
 */
open class BaseHorizontalListSnapVR(
    renderers: List<ViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>,
    private val listener: Listener? = null,
) : HorizontalListVR(renderers, BaseHorizontalSnapRvData::class.java) {

    /** Hears of the card that a snapping row settled on. */
    interface Listener {
        fun onSnappedToPosition(position: Int, data: BaseHorizontalSnapRvData?)
    }

    override fun newHolder(list: RecyclerView, adapter: UniversalAdapter): Holder = BaseHorizontalListSnapViewHolder(list, adapter)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holder = super.createViewHolder(parent) as Holder
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(holder.recyclerView)
        holder.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val layoutManager = recyclerView.layoutManager ?: return
                val snapped = snapHelper.findSnapView(layoutManager) ?: return
                listener?.onSnappedToPosition(layoutManager.getPosition(snapped), holder.itemView.tag as? BaseHorizontalSnapRvData)
            }
        })
        return holder
    }

    override fun bindView(item: UniversalRvData?, holder: RecyclerView.ViewHolder?) {
        // The row's data rides on its view, for the listener
        holder?.itemView?.tag = item
        super.bindView(item, holder)
    }
}

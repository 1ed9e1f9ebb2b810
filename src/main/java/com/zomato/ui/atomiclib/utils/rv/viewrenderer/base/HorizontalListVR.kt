/*
 * Renders a HorizontalRvData row as a horizontal RecyclerView nested in the outer list, with its
 * own UniversalAdapter built from the renderers given here. createViewHolder builds the list and
 * adapter once per holder. bindView hands the row's items to that adapter, and rebindView applies
 * each payload to the inner list in order.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Draws a [HorizontalRvData] as a horizontal list whose items go through [renderers]. Payloads of
 * [HorizontalVRPayload] update the inner list without rebinding it whole.
 */
open class HorizontalListVR(
    private val renderers: List<ViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>,
    type: Class<out HorizontalRvData> = HorizontalRvData::class.java,
) : ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>(type) {

    /** Changes to the inner list. */
    sealed class HorizontalVRPayload {
        /**
         * ScrollToPosition scrolls the inner list. ItemPayload, ChildPayload and ChildItemPayload
         * all go to the adapter's notifyPayload, and ItemChanged replaces an item when it is a
         * UniversalRvData.
         */
        class ScrollToPosition(val position: Int, val smooth: Boolean = false) : HorizontalVRPayload()
        class ItemPayload(val position: Int, val payload: Any?) : HorizontalVRPayload()
        class ItemChanged(val position: Int, val item: Any?) : HorizontalVRPayload()
        class ChildPayload(val position: Int, val payload: Any?) : HorizontalVRPayload()
        class ChildItemPayload(val position: Int, val payload: Any?) : HorizontalVRPayload()
    }

    /**
     * The holder keeps the inner list and its adapter so that binds and payloads reach them
     * directly.
     */
    open class Holder(val recyclerView: RecyclerView, val adapter: UniversalAdapter) : RecyclerView.ViewHolder(recyclerView)

    /** The holder of a new list; a renderer of its own kind of list gives its own holder. */
    protected open fun newHolder(list: RecyclerView, adapter: UniversalAdapter): Holder = Holder(list, adapter)

    /**
     * Each holder gets its own adapter, while the renderer objects are shared by all of them.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val list = RecyclerView(parent.context)
        list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        list.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        val adapter = UniversalAdapter(renderers)
        list.adapter = adapter
        return newHolder(list, adapter)
    }

    /**
     * A holder of another class is skipped. An item that is not a HorizontalRvData passes null to
     * setItems.
     */
    override fun bindView(item: UniversalRvData?, holder: RecyclerView.ViewHolder?) {
        val h = holder as? Holder ?: return
        h.adapter.setItems((item as? HorizontalRvData)?.horizontalListItems)
    }

    /**
     * An empty payload list does nothing here. A payload that is not a HorizontalVRPayload rebinds
     * the whole row, once for each such payload. An ItemChanged whose item is not a
     * UniversalRvData is sent to notifyPayload instead of replacing the item.
     */
    override fun rebindView(item: UniversalRvData?, holder: RecyclerView.ViewHolder?, payloads: List<Any?>) {
        val h = holder as? Holder ?: return
        for (payload in payloads) {
            when (payload) {
                is HorizontalVRPayload.ScrollToPosition ->
                    if (payload.smooth) h.recyclerView.smoothScrollToPosition(payload.position) else h.recyclerView.scrollToPosition(payload.position)
                is HorizontalVRPayload.ItemPayload -> h.adapter.notifyPayload(payload.position, payload.payload)
                is HorizontalVRPayload.ChildPayload -> h.adapter.notifyPayload(payload.position, payload.payload)
                is HorizontalVRPayload.ChildItemPayload -> h.adapter.notifyPayload(payload.position, payload.payload)
                is HorizontalVRPayload.ItemChanged -> (payload.item as? UniversalRvData)?.let { h.adapter.updateItem(payload.position, it) }
                    ?: h.adapter.notifyPayload(payload.position, payload.item)
                else -> bindView(item, holder)
            }
        }
    }
}

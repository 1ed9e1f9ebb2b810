package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * A list adapter over [UniversalRvData] items: each item is drawn by the first renderer whose
 * data class it is an instance of (its view type is that renderer's index). [renderers] may be an
 * untyped list (a feed's renderer list); its entries that are not renderers are skipped.
 */
@Suppress("UNCHECKED_CAST")
open class UniversalAdapter(
    renderers: List<Any?>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Load-more request states; a request is only sent from [FINISHED]. */
    /** LOAD_MORE_LOADING, LOAD_FINISHED and LOAD_FAILED are the same states as STARTED, FINISHED and ERROR under the names some screens use. */
    enum class LoadMoreRequestState { STARTED, FINISHED, ERROR, LOAD_MORE_LOADING, LOAD_FINISHED, LOAD_FAILED }

    /** Asked for the next page when the list nears its end. */
    interface LoadMoreCallback {
        /** How near the end (in rows) a bind asks for more. */
        fun getThreshold(): Int = 4
        fun hasMoreData(): Boolean
        fun onLoadMore(data: Any?)
    }

    /** Gives the footer row shown at the end once there is nothing more to load. */
    interface FooterProvider {
        fun shouldShowFooter(): Boolean
        fun getFooterData(): UniversalFooterViewRenderer.FooterData?
    }

    var loadMoreCallback: LoadMoreCallback? = null
        private set

    var footerProvider: FooterProvider? = null
        private set

    private var footerDisabled = false

    fun setLoadMoreProvider(callback: LoadMoreCallback?) {
        loadMoreCallback = callback
    }

    fun setFooterProvider(provider: FooterProvider?) {
        footerProvider = provider
    }

    fun isFooterDisabled(): Boolean = footerDisabled

    fun setFooterDisabled(disabled: Boolean) {
        footerDisabled = disabled
    }

    /**
     * Run after a bind at [position]: near the end, asks for the next page (once, from FINISHED)
     * and appends the footer when it is due and not there yet.
     */
    fun checkLoadMore(position: Int) {
        val threshold = loadMoreCallback?.getThreshold() ?: 4
        val near = itemCount - position <= threshold
        val callback = loadMoreCallback
        if (callback != null && near && callback.hasMoreData() && loadMoreRequestState == LoadMoreRequestState.FINISHED) {
            updateLoadMoreRequestState(LoadMoreRequestState.STARTED)
            callback.onLoadMore(null)
        }
        val provider = footerProvider
        if (provider != null && near && provider.shouldShowFooter() && !footerDisabled) {
            val last = getItem(itemCount - 1)
            if (last !is UniversalFooterViewRenderer.FooterData) provider.getFooterData()?.let { addItem(it) }
        }
    }

    val renderers: List<ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        renderers.filterIsInstance<ViewRenderer<*, *>>().map { it as ViewRenderer<UniversalRvData, RecyclerView.ViewHolder> }

    val items: ArrayList<UniversalRvData> = ArrayList()

    val currentDataList: ArrayList<UniversalRvData> get() = items
    val dataList: ArrayList<UniversalRvData> get() = items

    var recyclerViewPool: RecyclerView.RecycledViewPool? = null

    var loadMoreRequestState: LoadMoreRequestState = LoadMoreRequestState.FINISHED
        private set

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): UniversalRvData? = items.getOrNull(position)

    /** The item at [position]; throws when there is none. */
    fun getItemAt(position: Int): UniversalRvData = items[position]

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val exact = renderers.indexOfFirst { it.type == item.javaClass }
        if (exact >= 0) return exact
        val index = renderers.indexOfFirst { it.canRender(item) }
        if (index < 0) throw IllegalStateException("No renderer for ${item.javaClass.name}")
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        renderers[viewType].createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        renderers[holder.itemViewType].bindView(items[position], holder)
        if (loadMoreCallback != null || footerProvider != null) holder.itemView.post { checkLoadMore(position) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            renderers[holder.itemViewType].rebindView(items[position], holder, payloads)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        rendererOf(holder)?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        rendererOf(holder)?.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        rendererOf(holder)?.onViewRecycled(holder)
    }

    private fun rendererOf(holder: RecyclerView.ViewHolder) = renderers.getOrNull(holder.itemViewType)

    /** When set, [setItems] updates only the rows this tells changed instead of redrawing every row. */
    var diffCallback: DiffUtil.ItemCallback<UniversalRvData>? = null

    /** Replaces the list and redraws it. */
    open fun setItems(list: List<UniversalRvData>?) {
        val callback = diffCallback
        if (callback != null) {
            val old = ArrayList(items)
            val new = list.orEmpty()
            val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = new.size
                override fun areItemsTheSame(o: Int, n: Int) = callback.areItemsTheSame(old[o], new[n])
                override fun areContentsTheSame(o: Int, n: Int) = callback.areContentsTheSame(old[o], new[n])
            })
            items.clear()
            items.addAll(new)
            diff.dispatchUpdatesTo(this)
            return
        }
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    /** Replaces the list; redraws it when [notify]. */
    fun setItems(list: List<UniversalRvData>?, notify: Boolean) {
        items.clear()
        if (list != null) items.addAll(list)
        if (notify) notifyDataSetChanged()
    }

    /** Replaces the list; null entries are not rows and are left out. */
    fun setData(list: List<UniversalRvData?>?) = setItems(list?.filterNotNull())

    /** Replaces the list with the snippets of [list]; redraws it when [notify]. */
    fun updateItems(list: List<*>?, notify: Boolean) = setItems(list?.filterIsInstance<UniversalRvData>(), notify)

    /** The same, for a list of snippets (an empty one for none). */
    @JvmName("updateRvItems")
    fun updateItems(list: List<UniversalRvData>?, notify: Boolean) = setItems(list, notify)

    fun setData(list: List<UniversalRvData>?, notify: Boolean) = setItems(list, notify)

    /** Appends [list] at the end. */
    fun addData(list: List<UniversalRvData>?) {
        if (list.isNullOrEmpty()) return
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /** Inserts [list] at [position] (clamped to the list). */
    fun addItems(list: List<UniversalRvData>?) = addData(list)

    fun addItems(position: Int, list: List<UniversalRvData>?) {
        if (list.isNullOrEmpty()) return
        val at = position.coerceIn(0, items.size)
        items.addAll(at, list)
        notifyItemRangeInserted(at, list.size)
    }

    fun addItem(item: UniversalRvData) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun addItem(position: Int, item: UniversalRvData) {
        val at = position.coerceIn(0, items.size)
        items.add(at, item)
        notifyItemInserted(at)
    }

    fun removeItem(position: Int) {
        if (position !in items.indices) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun removeItem(item: UniversalRvData?) {
        removeItem(items.indexOf(item ?: return))
    }

    /** Takes out [count] rows from [start] on. */
    fun removeItemRange(start: Int, count: Int) {
        val end = (start + count).coerceAtMost(items.size)
        if (start < 0 || start >= end) return
        items.subList(start, end).clear()
        notifyItemRangeRemoved(start, end - start)
    }

    /** The short name some callers use for notifyDataSetChanged. */
    fun g() = notifyDataSetChanged()

    /** Tells the list that the item at [index] was taken out of [items]. */
    fun onItemRemoved(index: Int) {
        notifyItemRemoved(index)
    }

    fun updateItem(position: Int, item: UniversalRvData, payload: Any? = null) {
        if (position !in items.indices) return
        items[position] = item
        notifyItemChanged(position, payload)
    }

    /** The row at [position] takes [payload] as a change, without a full rebind. */
    fun updateItem(position: Int, payload: Any? = null) = notifyPayload(position, payload)

    /** The row at [position] is bound again. */
    fun refreshItem(position: Int) = notifyItemChanged(position)

    /** The short name some callers use for notifyItemRangeChanged. */
    fun k(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart, itemCount)

    fun notifyPayload(position: Int, payload: Any?) {
        if (position in items.indices) notifyItemChanged(position, payload)
    }

    fun clearData() {
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
    }

    fun clearItems() = clearData()

    fun clear() = clearData()

    fun updateLoadMoreRequestState(state: LoadMoreRequestState) {
        loadMoreRequestState = when (state) {
            LoadMoreRequestState.LOAD_MORE_LOADING -> LoadMoreRequestState.STARTED
            LoadMoreRequestState.LOAD_FINISHED -> LoadMoreRequestState.FINISHED
            LoadMoreRequestState.LOAD_FAILED -> LoadMoreRequestState.ERROR
            else -> state
        }
    }

    fun setLoadMoreState(state: LoadMoreRequestState) = updateLoadMoreRequestState(state)

    fun setLoadingMoreStatus(state: LoadMoreRequestState) = updateLoadMoreRequestState(state)

    /** Sets the state and hands [payload] to the footer item. */
    fun setLoadingMoreStatus(state: LoadMoreRequestState, payload: Any?) = updateLoadMoreState(state, payload)

    /** Sets the state and, with a [payload], hands it to the last (footer) item; [message] is the error text shown with it. */
    @JvmOverloads
    fun updateLoadMoreState(state: LoadMoreRequestState, payload: Any? = null, message: String? = null) {
        updateLoadMoreRequestState(state)
        if (payload != null && items.isNotEmpty()) notifyItemChanged(items.size - 1, payload)
    }

    /** Keeps the rows up to and including [index] and takes out the rest. */
    fun removeItemsAfter(index: Int) {
        val start = index + 1
        if (start < 0 || start >= items.size) return
        removeItemRange(start, items.size - start)
    }

    /** Rebinds [count] rows from [start] on. */
    fun refreshRange(start: Int, count: Int) {
        if (count > 0) notifyItemRangeChanged(start, count)
    }
}

package com.zomato.ui.android.sticky

import android.graphics.Canvas
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ActionListType

/**
 * Pins into [container] the last sticky row at or above the list's first visible row: a row of
 * one of [stickyClasses], or an action list whose type is [stickyListType]. The container's
 * DataCallback hears that row's position and whether a row sticks. While turned off
 * ([setStickyEnabled] false) nothing sticks. [listener] is the page that hosts the header.
 */
class StickyHeadItemDecoration(
    private val container: StickyHeadContainer,
    private val stickyListType: String?,
    val isReverseLayout: Boolean,
    private val stickyClasses: List<Class<*>>,
    val listener: StickyHeaderHelper.Listener?,
) : RecyclerView.ItemDecoration() {

    private var stickyPosition = RecyclerView.NO_POSITION
    private var stickyEnabled = true

    /** Whether rows stick; off, the header shows no row. */
    val isStickyEnabled: Boolean
        get() = stickyEnabled

    fun setStickyEnabled(enabled: Boolean) {
        if (stickyEnabled == enabled) return
        stickyEnabled = enabled
        if (!enabled) update(RecyclerView.NO_POSITION)
    }

    private fun isSticky(item: Any): Boolean =
        stickyClasses.any { it.isInstance(item) } ||
            (stickyListType != null && (item as? ActionListType)?.listType == stickyListType)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (!stickyEnabled) return
        val adapter = parent.adapter as? UniversalAdapter ?: return
        val first = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        var position = RecyclerView.NO_POSITION
        for (index in minOf(first, adapter.itemCount - 1) downTo 0) {
            val item = adapter.getItem(index) ?: continue
            if (isSticky(item)) {
                position = index
                break
            }
        }
        update(position)
    }

    private fun update(position: Int) {
        if (position == stickyPosition) return
        stickyPosition = position
        val callback = container.dataCallback ?: return
        callback.onStickyStateChanged(position != RecyclerView.NO_POSITION)
        if (position != RecyclerView.NO_POSITION) callback.onDataChange(position)
    }
}

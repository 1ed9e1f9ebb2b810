package com.zomato.ui.android.sticky

import android.graphics.Canvas
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Pins the last row of one of [stickyClasses] at or above the list's first visible row into
 * [container]: tells the container's DataCallback that row's position and whether a row sticks.
 */
class StickyItemDecoration(
    private val container: StickyHeadContainer,
    private val stickyClasses: List<Class<*>>,
    val isReverseLayout: Boolean,
) : RecyclerView.ItemDecoration() {

    private var stickyPosition = RecyclerView.NO_POSITION

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter as? UniversalAdapter ?: return
        val first = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        var position = RecyclerView.NO_POSITION
        for (index in minOf(first, adapter.itemCount - 1) downTo 0) {
            val item = adapter.getItem(index) ?: continue
            if (stickyClasses.any { it.isInstance(item) }) {
                position = index
                break
            }
        }
        if (position == stickyPosition) return
        stickyPosition = position
        val callback = container.dataCallback ?: return
        callback.onStickyStateChanged(position != RecyclerView.NO_POSITION)
        if (position != RecyclerView.NO_POSITION) callback.onDataChange(position)
    }
}

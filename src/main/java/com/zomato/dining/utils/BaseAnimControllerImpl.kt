package com.zomato.dining.utils

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.interfaces.BaseAnimController

/**
 * A page's list animations and visibility events: which rows are on screen (by the visible ratio
 * each view needs), the lifecycle handed on to the rows, and the rows that came into or went out
 * of view since the last scan.
 */
class BaseAnimControllerImpl : BaseAnimController {

    private val lifecycleNotifier = LifecycleEventNotifierImpl()

    /** The rows seen completely on screen at the last scan. */
    private var lastVisible: List<UniversalRvData> = emptyList()

    /** The rows seen completely on screen at the last animation scan. */
    private var lastAnimatedVisible: List<UniversalRvData> = emptyList()

    /** The rows of [rv] (laid out children other than [exclude]) whose visible share reaches [ratio]. */
    fun completelyVisibleItems(rv: androidx.recyclerview.widget.RecyclerView, adapter: UniversalAdapter?, exclude: View?, ratio: (View) -> Float): List<UniversalRvData> {
        adapter ?: return emptyList()
        val rect = Rect()
        val result = ArrayList<UniversalRvData>()
        for (index in 0 until rv.childCount) {
            val child = rv.getChildAt(index)
            if (child === exclude || child.height == 0 || !child.getLocalVisibleRect(rect)) continue
            if (rect.height().toFloat() / child.height < ratio(child)) continue
            adapter.getItem(rv.getChildAdapterPosition(child))?.let { result.add(it) }
        }
        return result
    }

    override suspend fun notifyCompletelyVisibleItemEvent(
        rv: ZTouchInterceptRecyclerView,
        adapter: UniversalAdapter,
        prevActiveView: View?,
        onItemVisible: (UniversalRvData?) -> Unit?,
        getVisibleRatio: (View) -> Float,
        onItemComplete: (UniversalRvData?) -> Unit,
        onItemEnd: ((UniversalRvData?) -> Unit)?,
    ) {
        val visible = completelyVisibleItems(rv, adapter, prevActiveView, getVisibleRatio)
        visible.forEach { onItemVisible(it) }
        visible.forEach { onItemComplete(it) }
        onItemEnd?.let { end -> lastVisible.filter { it !in visible }.forEach { end(it) } }
        lastVisible = visible
    }

    override fun notifyLifecycleEvent(
        event: Lifecycle.State,
        adapter: UniversalAdapter?,
        container: Container,
        prevActiveView: View?,
        onLifecycleEvent: (UniversalRvData?) -> Unit?,
        getVisibleRatio: (View) -> Float,
    ) {
        lifecycleNotifier.notifyLifecycleEvent(event, adapter, container, prevActiveView, onLifecycleEvent, getVisibleRatio)
        lifecycleNotifier.dispatchLifecycleState(adapter, event)
    }

    /**
     * One scan of [target] (leaving out the [exclude] view): rows newly on screen go to [animateIn], all rows on screen to
     * [animatedInVisibleRange], rows gone from view to [animateOut]; [markVisibilityChange] hears
     * of both changes together.
     */
    override suspend fun runAnimation(
        target: ZTouchInterceptRecyclerView,
        adapter: UniversalAdapter,
        exclude: View?,
        animateIn: (List<UniversalRvData>) -> Unit,
        animatedInVisibleRange: (List<UniversalRvData>) -> Unit,
        animateOut: (List<UniversalRvData>) -> Unit,
        markVisibilityChange: ((List<UniversalRvData>) -> Unit)?,
    ) {
        val visible = completelyVisibleItems(target, adapter, exclude) { child -> getVisibleRatio(child) }
        val cameIn = visible.filter { it !in lastAnimatedVisible }
        val wentOut = lastAnimatedVisible.filter { it !in visible }
        animateIn(cameIn)
        animatedInVisibleRange(visible)
        animateOut(wentOut)
        markVisibilityChange?.invoke(cameIn + wentOut)
        lastAnimatedVisible = visible
    }

    /** The lifecycle [type] reaches the rows of [recyclerView]; [excludeArea] and [minVisibilityRange] are each run on it first. */
    override fun onVisibleRangeChanged(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: (Container) -> Unit,
        minVisibilityRange: (Container) -> Unit,
    ) {
        excludeArea(recyclerView)
        minVisibilityRange(recyclerView)
        notifyLifecycleEvent(type, adapter, recyclerView, view)
    }
}

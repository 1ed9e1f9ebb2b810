package com.zomato.dining.utils

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.interfaces.LifecycleEventNotifier

/**
 * Hands a screen's lifecycle on to its list: the rows on screen (by the visible ratio each view
 * needs) are reported to a callback, and rows whose data listens for the lifecycle are rebound
 * with the new state as payload.
 */
class LifecycleEventNotifierImpl : LifecycleEventNotifier {

    var lastState: Lifecycle.State? = null
        private set

    override fun notifyLifecycleEvent(
        event: Lifecycle.State,
        adapter: UniversalAdapter?,
        container: Container,
        prevActiveView: View?,
        onLifecycleEvent: (UniversalRvData?) -> Unit?,
        getVisibleRatio: (View) -> Float
    ) {
        lastState = event
        adapter ?: return
        val rect = Rect()
        for (index in 0 until container.childCount) {
            val child = container.getChildAt(index)
            if (child.height == 0 || !child.getLocalVisibleRect(rect)) continue
            if (rect.height().toFloat() / child.height < getVisibleRatio(child)) continue
            val position = container.getChildAdapterPosition(child)
            onLifecycleEvent(adapter.getItem(position))
        }
    }

    fun dispatchLifecycleState(adapter: UniversalAdapter?, state: Lifecycle.State) {
        lastState = state
        adapter?.items?.forEachIndexed { position, item ->
            if (item is LifecycleStateListenerData) adapter.notifyItemChanged(position, state)
        }
    }
}

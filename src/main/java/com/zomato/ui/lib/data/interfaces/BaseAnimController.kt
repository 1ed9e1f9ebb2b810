package com.zomato.ui.lib.data.interfaces

import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

interface BaseAnimController : LifecycleEventNotifier {

    /**
     * The default ratio comes from this interface's getVisibleRatio, so overriding that method
     * changes this threshold too. A null onItemEnd means no end callback is made.
     */
    suspend fun notifyCompletelyVisibleItemEvent(
        rv: ZTouchInterceptRecyclerView,
        adapter: UniversalAdapter,
        prevActiveView: View? = null,
        onItemVisible: (UniversalRvData?) -> Unit? = {},
        getVisibleRatio: (View) -> Float = { child: View -> this.getVisibleRatio(child) },
        onItemComplete: (UniversalRvData?) -> Unit = {},
        onItemEnd: ((UniversalRvData?) -> Unit)? = null
    )

    /**
     * One scan of the rows on screen in [target] (leaving out [exclude]): the rows that came into
     * view, all rows in view, and the rows that left it, each handed to its callback.
     */
    suspend fun runAnimation(
        target: ZTouchInterceptRecyclerView,
        adapter: UniversalAdapter,
        exclude: View?,
        animateIn: (List<UniversalRvData>) -> Unit,
        animatedInVisibleRange: (List<UniversalRvData>) -> Unit,
        animateOut: (List<UniversalRvData>) -> Unit,
        markVisibilityChange: ((List<UniversalRvData>) -> Unit)?,
    )

    /** The lifecycle [type] reaches the rows on screen in [recyclerView]. */
    fun onVisibleRangeChanged(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: (Container) -> Unit,
        minVisibilityRange: (Container) -> Unit,
    )
}

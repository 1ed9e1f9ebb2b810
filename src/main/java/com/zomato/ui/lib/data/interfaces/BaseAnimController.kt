package com.zomato.ui.lib.data.interfaces

import android.view.View
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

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

}

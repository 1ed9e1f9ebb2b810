package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR

/** The holder of a snapping horizontal row (`BaseHorizontalListSnapVR`): its list and the list's adapter. */
open class BaseHorizontalListSnapViewHolder(recyclerView: RecyclerView, adapter: UniversalAdapter) :
    HorizontalListVR.Holder(recyclerView, adapter) {
    val layoutManager: RecyclerView.LayoutManager? get() = recyclerView.layoutManager

    /** Where the row's delayed steps are posted. */
    val handler = Handler(Looper.getMainLooper())
}

/** The holder of a snapping row that wraps around (`CircularHorizontalSnapRvData`). */
class CircularHorizontalSnapViewHolder(recyclerView: RecyclerView, adapter: UniversalAdapter) :
    BaseHorizontalListSnapViewHolder(recyclerView, adapter)

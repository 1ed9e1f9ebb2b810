/*
 * Shows a pill row's items in a horizontal RecyclerView whose UniversalAdapter has a single
 * PillRenderer. setData keeps the row and passes its items to the adapter. setListener swaps in a
 * new adapter whose renderer holds the new listener, then refills it from the kept row, so setData
 * need not be called again.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/** A horizontally scrolling row of filter pills (a [HorizontalPillRvData]), each drawn by a [PillRenderer]. */
class HorizontalPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: PillView.PillInteractionListener? = null,
) : FrameLayout(context, attrs, defStyleAttr), RecyclerBindable<HorizontalPillRvData> {

    val recyclerView = RecyclerView(context)
    /**
     * This is built before the init block runs, so the block can attach it. Its renderer holds the
     * constructor's interaction until setListener replaces it.
     */
    var adapter: UniversalAdapter? = UniversalAdapter(listOf(PillRenderer(interaction)))

    init {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Kept so that setListener can refill a new adapter with the same pills.
     */
    private var currentData: HorizontalPillRvData? = null

    override fun setData(data: HorizontalPillRvData?) {
        currentData = data
        // A null row, or a row with no items, clears the pills.
        adapter?.setItems(data?.horizontalListItems.orEmpty())
    }

    /** The pills tell [listener] from now on. */
    fun setListener(listener: PillView.PillInteractionListener?) {
        adapter = UniversalAdapter(listOf(PillRenderer(listener)))
        recyclerView.adapter = adapter
        adapter?.setItems(currentData?.horizontalListItems.orEmpty())
    }
}

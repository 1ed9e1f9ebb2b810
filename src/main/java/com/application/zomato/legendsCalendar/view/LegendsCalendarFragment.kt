/*
 * Builds the calendar screen in code: a vertical content column (month text, legend, row list,
 * progress holder) under a NitroOverlay, both inside a FrameLayout. Each piece is kept in a field
 * so callers can fill it and toggle it.
 */
package com.application.zomato.legendsCalendar.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The legends calendar: the month's title, its legend and the calendar's rows, over the page's
 * colour; the overlay covers the content while it loads or fails.
 */
class LegendsCalendarFragment : Fragment() {

    var mRootContainer: LinearLayout? = null
    var mMonthText: ZTextView? = null
    var mLegend: View? = null
    var mProgressContainer: View? = null
    var tabRecyclerView: RecyclerView? = null
    /**
     * Created empty with the fragment; onCreateView attaches this same instance to the list.
     */
    var calendarAdapter: UniversalAdapter? = UniversalAdapter(emptyList())
    var overlay: NitroOverlay<NitroOverlayData>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        mMonthText = ZTextView(context).also { content.addView(it) }
        mLegend = LinearLayout(context).also { content.addView(it) }
        tabRecyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = calendarAdapter
            // The list and the progress holder both start hidden until a caller shows them.
            visibility = View.GONE
        }.also { content.addView(it) }
        mProgressContainer = FrameLayout(context).apply { visibility = View.GONE }.also { content.addView(it) }
        mRootContainer = content
        root.addView(content)
        // Added after the content, so the FrameLayout draws the overlay on top of it.
        overlay = NitroOverlay<NitroOverlayData>(context).also { root.addView(it) }
        return root
    }

    /** Shows or hides the calendar's content (the overlay takes its place while hidden). */
    fun setContentVisible(visible: Boolean) {
        // Only the content column changes; the overlay keeps its own visibility.
        mRootContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

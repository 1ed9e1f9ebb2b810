package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * One tab of the menu: its rows in a list under a sticky header (the tab strip, [stickyTabSnippetType5]).
 * A scroll to a row leaves [stickyHeaderFactor] times the header's height clear above it.
 */
class MenuTabFragment : Fragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var stickyHeaderContainer: FrameLayout
    lateinit var stickyTabSnippetType5: FrameLayout
    lateinit var smoothScroller: TabSmoothScroller

    var adapter: UniversalAdapter? = null
    var viewModel: MenuTabFragmentViewModelImpl? = null
    var stickyHeaderFactor: Float = 1f

    /** The sticky tab strip's height, measured once it is laid out. */
    var stickyTabHeight: Int = 0

    /** Sizes the sticky tab strip when it expands or collapses; [ExpandCollapseViewUtil.viewHeight] is the strip's full height. */
    var expandCollapseViewUtil: ExpandCollapseViewUtil? = null

    val scrollListener = object : RecyclerView.OnScrollListener() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        stickyTabSnippetType5 = FrameLayout(context)
        stickyHeaderContainer = FrameLayout(context).apply { addView(stickyTabSnippetType5) }
        expandCollapseViewUtil = ExpandCollapseViewUtil(stickyHeaderContainer)
        recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        smoothScroller = TabSmoothScroller(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(stickyHeaderContainer)
            addView(recyclerView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    /** Scrolls the list to a row and snaps it to the top; the target position is null while none is set. */
    class TabSmoothScroller(context: android.content.Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START

        @get:JvmName("targetPositionOrNull")
        @set:JvmName("updateTargetPosition")
        var targetPosition: Int?
            get() = getTargetPosition().takeIf { it != RecyclerView.NO_POSITION }
            set(value) = setTargetPosition(value ?: RecyclerView.NO_POSITION)
    }
}

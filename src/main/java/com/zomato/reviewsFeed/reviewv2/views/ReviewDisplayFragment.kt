package com.zomato.reviewsFeed.reviewv2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewDisplayViewModel

/**
 * A restaurant's reviews list. The observers and click handlers of the page read its views
 * (content, about card, no-content state, pills, follow prompt) and its [viewModel].
 */
class ReviewDisplayFragment : Fragment() {

    var viewModel: ReviewDisplayViewModel? = null

    /** The list and its header, hidden (keeping its space) when loading fails. */
    var contentView: View? = null

    /** The "about" card shown above the reviews. */
    var aboutContainer: ViewGroup? = null

    var noContentView: NoContentView? = null

    /** The reviews content, and the prompt asking the user to follow the reviewer. */
    var primaryView: View? = null
    var secondaryView: View? = null

    /** The filter pills and the divider under them. */
    var pillView: HorizontalPillView? = null
    var pillsDivider: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        pillView = HorizontalPillView(context).also { root.addView(it) }
        pillsDivider = View(context).also { root.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, 1) }
        aboutContainer = FrameLayout(context).also { it.visibility = View.GONE; root.addView(it) }
        primaryView = FrameLayout(context).also { root.addView(it) }
        secondaryView = FrameLayout(context).also { it.visibility = View.GONE; root.addView(it) }
        noContentView = NoContentView(context).also { root.addView(it) }
        contentView = root
        return root
    }

    companion object {
        fun newInstance(extras: Bundle?): ReviewDisplayFragment = ReviewDisplayFragment().apply { arguments = extras }
    }
}

package com.library.zomato.ordering.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.library.zomato.ordering.home.HomeActionRunnable

/**
 * The leaderboard's page: the user's own card on top. Once laid out, the card's height is taken
 * (the header collapses by it as the board scrolls).
 */
class LeaderBoardFragment : Fragment() {

    /** The user's card at the top, and the views around it. */
    class TopContainerViews(val clUserTopContainer: View)
    class BottomContainerViews(val flUserBottomContainer: View?)
    class UserInfoViews(val llTopContainer: TopContainerViews?, val llBottomContainer: BottomContainerViews? = null, val ivUserTag: ZTextView? = null)
    class LeaderBoardViews(val root: View, val llUserInfo: UserInfoViews?)

    var binding: LeaderBoardViews? = null
        private set

    /** The user's card height (px); below 1 until measured. */
    var topContainerHeight: Float = 0f

    /** The user's bottom card height (px); below 1 until measured. */
    var bottomCardHeight: Float = 0f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // The user's card, with the tag of the user's standing (filled in the tag's colour).
        val userTag = ZTextView(context)
        val userTop = LinearLayout(context).apply { addView(userTag) }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(userTop, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        binding = LeaderBoardViews(root, UserInfoViews(TopContainerViews(userTop), ivUserTag = userTag))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(HomeActionRunnable(this, 1))
    }

    /** The bottom header's view, when the page shows one. */
    var bottomHeaderView: View? = null

    /** Pull-to-refresh: no line names the board's endpoint, so only the user's card is measured again. */
    fun refreshData() {
        view?.post(HomeActionRunnable(this, 1))
    }

    fun hideBottomHeader() {
        bottomHeaderView?.visibility = View.GONE
    }

    /** Runs the bottom header check box's action on the page's activity. */
    fun handleCheckBoxAction(actionItemData: ActionItemData) {
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(actionItemData, activity)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The page's view model, which loads the board. */
    fun getViewModel(): LeaderBoardViewModel =
        androidx.lifecycle.ViewModelProvider(this).get(LeaderBoardViewModel::class.java)
}

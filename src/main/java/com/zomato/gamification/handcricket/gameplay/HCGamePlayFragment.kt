/*
 * Builds the match screen in code: a row of two score texts above a row of hand views. Once the
 * view exists, it observes the repository's current state and error action, then asks the
 * repository to start the match. Each state redraws the scores and rebuilds the hands. Tapping a
 * hand marks only that hand as selected, posts its id through the repository and redraws at once.
 * A custom factory builds the view model from the "init_model" argument.
 */
package com.zomato.gamification.handcricket.gameplay

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A hand-cricket match: both sides' scores and the hands to play; picking a hand sends it and the
 * match moves on through the repository's states. The init model comes as "init_model".
 */
class HCGamePlayFragment : Fragment() {

    val viewModel: HCGamePlayViewModel? by lazy {
        // The factory runs only when this fragment has no view model yet. A missing argument gives
        // an empty init model.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                HCGamePlayViewModel(arguments?.getSerializable(KEY_INIT_MODEL) as HCGamePlayInitModel? ?: HCGamePlayInitModel()) as T
        }).get(HCGamePlayViewModel::class.java)
    }

    /** The same view model, under the name the hands' taps use. */
    val presenter: HCGamePlayViewModel? get() = viewModel

    var leftScore: TextView? = null
    var rightScore: TextView? = null
    var handsContainer: LinearLayout? = null
    var matchState: HCGamePlayMatchState? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val scores = LinearLayout(context)
        // Zero width with weight 1 splits the row evenly between the two scores.
        leftScore = TextView(context).also { scores.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
        rightScore = TextView(context).apply { gravity = Gravity.END }.also { scores.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
        root.addView(scores)
        handsContainer = LinearLayout(context).also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a repository nothing is observed and the match is never started.
        val repo = viewModel?.repo ?: return
        // Both observers are bound to the view's lifecycle, so they are removed with the view and
        // added again with the next one.
        repo.getCurrentState().observe(viewLifecycleOwner) { updateMatchState(it) }
        repo.errorActionData.observe(viewLifecycleOwner) { handleClickAction(it) }
        repo.initMatch()
    }

    /** Shows [state]: both sides and the hands, each tap playing that hand. */
    fun updateMatchState(state: HCGamePlayMatchState) {
        matchState = state
        // Joins the non-null parts with a space, e.g. title "You" and score "12" give "You 12"; a
        // missing side leaves the text empty.
        leftScore?.text = listOfNotNull(state.leftContainer?.title, state.leftContainer?.score).joinToString(" ")
        // The right score is also dropped when empty, so title "Bot" with score "" shows "Bot"
        // rather than "Bot ".
        rightScore?.text = listOfNotNull(state.rightContainer?.title, state.rightContainer?.score?.takeIf { it.isNotEmpty() }).joinToString(" ")
        val hands = handsContainer ?: return
        // Hand views are rebuilt on every state, so views and bottomImages stay in the same order,
        // which refreshMatchUi relies on.
        hands.removeAllViews()
        state.bottomImages.forEach { hand ->
            val handView = TextView(hands.context)
            handView.text = hand.id
            // Only the exact string "selected" marks a hand; null or any other state shows it
            // unselected.
            handView.isSelected = hand.state == "selected"
            // The listener captures this state object, so a tap changes the very state the hands
            // were drawn from.
            handView.setOnClickListener { playHand(state, hand) }
            hands.addView(handView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /** Redraws the hands of [state]; with [animate] the picked hand pops once. */
    fun refreshMatchUi(state: HCGamePlayMatchState, animate: Boolean) {
        val hands = handsContainer ?: return
        for (i in 0 until hands.childCount) {
            val handView = hands.getChildAt(i)
            // Views are matched to hands by position; a view past the end of bottomImages gets
            // null and shows as unselected.
            handView.isSelected = state.bottomImages.getOrNull(i)?.state == "selected"
            if (animate && handView.isSelected) {
                // Scales the selected hand to 1.2 over 120 ms, then back to 1 over another 120 ms.
                handView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(120L)
                    .withEndAction { handView.animate().scaleX(1f).scaleY(1f).setDuration(120L).start() }.start()
            }
        }
    }

    private fun playHand(state: HCGamePlayMatchState, hand: BottomImageData) {
        // Clears every hand first, so exactly one is selected after the tap.
        state.bottomImages.forEach { it.state = "unselected" }
        hand.state = "selected"
        // The redraw that follows uses this locally changed state, not the server's answer.
        presenter?.repo?.postUserSelection(hand.id, false)
        updateMatchState(state)
    }

    /** Runs a page action (the error action once the match can't be had). */
    fun handleClickAction(action: ActionItemData?) {
        // With no activity the fragment is detached, so the action is dropped.
        val activity = activity ?: return
        if (action != null && !activity.isFinishing && !activity.isDestroyed) ActionItemResolver.resolveActionItem(action, activity)
    }

    companion object {
        const val KEY_INIT_MODEL = "init_model"
    }
}

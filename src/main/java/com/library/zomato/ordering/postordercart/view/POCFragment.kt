/*
 * Builds the post-order page's views in code, with no layout file: a vertical page where the list
 * gets the height the footer leaves, and a confetti view stacked over all of it at full size. The
 * views live in lateinit fields, set only in onCreateView, which ConfettiAnimationListener reads
 * when the confetti ends; reading one before then throws. Taps reach the page through the
 * Presenter that getPresenter hands out.
 */
package com.library.zomato.ordering.postordercart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The post-order cart page: its list over a footer, and a full-page confetti animation played over
 * both when the page asks for it (hidden again once it ends).
 */
class POCFragment : Fragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var footerContainer: FrameLayout
    lateinit var fullPageConfettiView: ZLottieAnimationView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        footerContainer = FrameLayout(context)
        // Starts hidden so it doesn't cover the page until the confetti is played.
        fullPageConfettiView = ZLottieAnimationView(context).apply { visibility = View.GONE }
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Zero height with weight 1 makes the list fill whatever height the wrap-content
            // footer below leaves.
            addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(footerContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return FrameLayout(context).apply {
            addView(page, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Added after the page, so the frame draws it on top of both list and footer.
            addView(fullPageConfettiView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /** The page's button taps: each is tracked, and its action runs on the page's activity. */
    inner class Presenter {
        fun onButtonClicked(buttonData: ButtonData) {
            // Only records the tap with the "tap" label; no action is run from here.
            UiKitTracker.trackButtonClick(buttonData, "tap")
        }

        fun onClickAction(actionItemData: ActionItemData?, extra: Any?) {
            ActionItemResolver.resolve(actionItemData, activity)
        }
    }

    /**
     * Each call builds a new Presenter, and as an inner class it keeps a reference to this
     * fragment.
     */
    fun getPresenter(): Presenter = Presenter()
}

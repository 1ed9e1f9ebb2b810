package com.application.zomato.pro.planPage.v2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The Pro membership's plan page; once loaded it tells its parent (a PageLoadedListener), if any. */
class ProPlanPageV2Fragment : Fragment() {
    /** The page's foot: its ribbon [label] over the buttons added below it. */
    lateinit var llBottomContainer: LinearLayout
    lateinit var label: ZTextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        llBottomContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
        label = ZTextView(context).also { llBottomContainer.addView(it) }
        return FrameLayout(context).apply {
            addView(llBottomContainer, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM))
        }
    }

    /** The page's footer, and the view floating over it, when the page shows them. */
    var footerView: android.view.View? = null
    var floatingView: android.view.View? = null

    /** The page's button taps: each is tracked, and its action runs on the page's activity. */
    inner class PlanActions {
        fun onButtonClicked(buttonData: ButtonData?) {
            UiKitTracker.trackButtonClick(buttonData, "tap")
        }

        fun onClickAction(actionItemData: ActionItemData?) {
            ActionItemResolver.resolve(actionItemData, activity)
        }

        /** Pull-to-refresh: the page holds no server data of its own here, so nothing loads again. */
        fun refresh() {}
    }

    /** Null once the page is off its activity. */
    val planActions: PlanActions?
        get() = if (activity != null) PlanActions() else null
}

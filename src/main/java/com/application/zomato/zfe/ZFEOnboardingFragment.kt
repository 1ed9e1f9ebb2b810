package com.application.zomato.zfe

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setTextData

/** The ZFE onboarding page: its snippets stand in [adapter]. */
class ZFEOnboardingFragment : Fragment() {

    var adapter: UniversalAdapter? = null

    var viewModel: ZFEOnboardingViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ZFEOnboardingViewModel::class.java]
    }

    /** Shows the meal plan's info in a bottom sheet. */
    fun showMealPlanInfoBottomSheet(data: MealPlanInfoBottomViewData) {
        val context = context ?: return
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        content.addView(ZTextView(context).also { setTextData(it, data.title) })
        content.addView(ZTextView(context).also { setTextData(it, data.subtitle) })
        BottomSheetDialog(context).apply { setContentView(content) }.show()
    }

    /** Runs the page's click actions on its activity. */
    inner class ZfeHandler {
        fun handleClickAction(actionItemData: ActionItemData) {
            ActionItemResolver.resolve(actionItemData, activity)
        }
    }

    /** Null once the page is off its activity. */
    val zfeHandler: ZfeHandler?
        get() = if (activity != null) ZfeHandler() else null

    companion object

    /** The same sheet, under the name the plan's info tap uses. */
    fun showMealPlanInfo(data: MealPlanInfoBottomViewData) = showMealPlanInfoBottomSheet(data)
}

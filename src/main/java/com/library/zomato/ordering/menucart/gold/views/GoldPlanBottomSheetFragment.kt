package com.library.zomato.ordering.menucart.gold.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.library.zomato.ordering.menucart.gold.GoldPlanListener
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import java.io.Serializable

/**
 * The gold plan sheet (argument "initmodel"): shows the plan page and, on its button, hands the
 * plan named by the page's params to the host's [GoldPlanListener].
 */
class GoldPlanBottomSheetFragment : BaseBottomSheetProviderFragment() {

    class InitModel(
        val data: GoldPlanPageActionData,
        val resultRequired: Boolean = false,
        val source: String? = null,
    ) : Serializable

    companion object {
        /** Keeps the sheet at least as tall as the slider it holds. */
        @JvmStatic
        fun updateSheetHeight(bottomSheet: View?, height: Int) {
            bottomSheet ?: return
            if (bottomSheet.minimumHeight < height) bottomSheet.minimumHeight = height
        }
    }

    var bottomSheet: View? = null

    val initModel: InitModel?
        get() = arguments?.getSerializable("initmodel") as? InitModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val model = initModel
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = model?.data?.title?.text })
            addView(TextView(context).apply { text = model?.data?.subtitle?.text })
            addView(Button(context).apply {
                text = model?.data?.button?.text
                setOnClickListener { applyPlan() }
            })
            bottomSheet = this
        }
    }

    /** The plan id and cost come from the page's params ("plan_id", "plan_cost"). */
    fun applyPlan() {
        val model = initModel ?: return
        val params = model.data.params
        val result = GoldPlanResult(
            params?.get("plan_id")?.toIntOrNull() ?: 0,
            params?.get("plan_cost")?.toDoubleOrNull() ?: 0.0,
            model.source,
        )
        (activity as? GoldPlanListener)?.applyGoldPlanResult(result)
        dismiss()
    }
}

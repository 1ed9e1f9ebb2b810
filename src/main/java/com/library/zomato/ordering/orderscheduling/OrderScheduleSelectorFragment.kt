package com.library.zomato.ordering.orderscheduling

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * The sheet where the user picks when an order is delivered: opened from home, search or the
 * cart with an [InitModel] (where it was opened from, and the API action that gives its slots);
 * its buttons' actions go back to [listener].
 */
class OrderScheduleSelectorFragment : BottomSheetDialogFragment() {

    class InitModel(val entryPoint: Companion.EntryPoint, val actionData: ApiCallActionData?) : Serializable

    /** Told of the schedule the user picked. */
    interface ScheduleResult

    interface OnButtonClickListener {
        fun onButtonClicked(actionData: ActionItemData)
    }

    var listener: OnButtonClickListener? = null

    val initModel: InitModel? get() = arguments?.getSerializable(KEY_INIT_MODEL) as? InitModel

    /** The sheet's slots, fetched with its init model's API action. */
    val viewModel: OrderScheduleSelectorViewModel? by lazy { ViewModelProvider(this)[OrderScheduleSelectorViewModel::class.java] }

    companion object {
        enum class EntryPoint { TYPE_HOME }

        const val KEY_INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(initModel: InitModel) = OrderScheduleSelectorFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) }
        }
    }
}

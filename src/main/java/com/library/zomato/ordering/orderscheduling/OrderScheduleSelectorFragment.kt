package com.library.zomato.ordering.orderscheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.library.zomato.ordering.menucart.views.ObserverDispatcher
import com.library.zomato.ordering.menucart.views.ObserverDispatcher2
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setTextData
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

    /** The sheet's loading and error overlay, over its content. */
    lateinit var parentOverlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>

    /** The sheet's title and time buttons. */
    var content: LinearLayout? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        parentOverlay = com.zomato.ui.android.overlay.NitroOverlay(inflater.context)
        parentOverlay.visibility = View.GONE
        content = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return android.widget.FrameLayout(inflater.context).apply {
            addView(content)
            addView(parentOverlay)
        }
    }

    /** Fetches the slots with the init model's API action and shows them; a failed fetch shows the overlay's retry. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel ?: return
        val fetch = ObserverDispatcher(this, 8)
        vm.scheduleData.observe(viewLifecycleOwner) { json ->
            handleScheduleResponse(this, json?.let { Gson().fromJson(it, ResponseData::class.java) })
        }
        vm.isError.observe(viewLifecycleOwner) { failed ->
            ObserverDispatcher2(this, 5).onChanged(com.zomato.android.zcommons.overlay.NitroOverlayData().apply {
                overlayType = if (failed == true) 1 else 0
                ncvType = 1
            })
        }
        parentOverlay.setOverlayClickInterface { fetch.onChanged(null) }
        if (vm.scheduleData.value == null) fetch.onChanged(null)
    }

    val initModel: InitModel? get() = arguments?.getSerializable(KEY_INIT_MODEL) as? InitModel

    /** The sheet's slots, fetched with its init model's API action. */
    val viewModel: OrderScheduleSelectorViewModel? by lazy { ViewModelProvider(this)[OrderScheduleSelectorViewModel::class.java] }

    /** The times last shown. */
    var responseData: ResponseData? = null
        private set

    companion object {
        enum class EntryPoint { TYPE_HOME }

        const val KEY_INIT_MODEL = "init_model"

        /** Shows the server's times on [fragment]; a tap on one hands its action to the listener. No times close the sheet. */
        @JvmStatic
        fun handleScheduleResponse(fragment: OrderScheduleSelectorFragment, data: ResponseData?) {
            if (data == null) {
                if (fragment.isAdded) fragment.dismissAllowingStateLoss()
                return
            }
            fragment.responseData = data
            val root = fragment.content ?: return
            root.removeAllViews()
            root.addView(ZTextView(root.context).also { setTextData(it, data.title) })
            data.buttons.orEmpty().forEach { button ->
                root.addView(ZButton(root.context).apply {
                    text = button.text
                    setOnClickListener { button.clickAction?.let { fragment.listener?.onButtonClicked(it) } }
                })
            }
        }

        @JvmStatic
        fun newInstance(initModel: InitModel) = OrderScheduleSelectorFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) }
        }
    }

    /** A tap on one of the sheet's buttons: its action goes to [listener]; a button without one does nothing. */
    fun onButtonClicked(buttonData: com.zomato.ui.atomiclib.data.button.ButtonData?) {
        val action = buttonData?.clickAction ?: return
        listener?.onButtonClicked(action)
    }
}

/*
 * Builds a plain frame holding one close view, and routes button actions through a fragment-scoped
 * view model: any action given to handleAction or handleActionItem is published once on
 * actionItemLD, and the observer set up in onCreate resolves it against the hosting activity.
 */
package com.library.zomato.ordering.home.delightflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.R

/** The home's delight overlay: it shows over the home until its close view is tapped. */
class DelightFlowFragment : Fragment() {

    var closeView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        closeView = TextView(inflater.context).apply {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.abc_ic_clear_material, 0, 0, 0)
            // The removal commits even after the host's state is saved, so a late tap does not
            // throw; the cost is that the removal can be lost if the state is later restored.
            setOnClickListener { parentFragmentManager.beginTransaction().remove(this@DelightFlowFragment).commitAllowingStateLoss() }
        }
        root.addView(closeView)
        return root
    }

    /** The overlay's model: the actions its buttons hand it are resolved on the overlay's activity. */
    var viewModel: DelightFlowViewModel? = null

    class DelightFlowViewModel : androidx.lifecycle.ViewModel() {
        val actionItemLD = com.zomato.commons.common.SingleLiveEvent<com.zomato.ui.atomiclib.data.action.ActionItemData>()

        fun handleActionItem(action: com.zomato.ui.atomiclib.data.action.ActionItemData?) {
            // A null action is dropped, so observers only ever receive real actions.
            action?.let { actionItemLD.value = it }
        }

        fun handleAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData?) = handleActionItem(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the same model survives its configuration
        // changes.
        val vm = androidx.lifecycle.ViewModelProvider(this)[DelightFlowViewModel::class.java]
        viewModel = vm
        vm.actionItemLD.observe(this) { action ->
            activity?.let { com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, it) }
        }
    }
}

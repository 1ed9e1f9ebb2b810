package com.zomato.dining.trBookingFlowV2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The table booking page: loads on start; its host may take the back tap through [interaction]. */
class TrBookingFragment : Fragment() {

    /** Told when the page's back button is tapped, in place of the default back press. */
    interface Interaction {
        fun onBackClicked()
    }

    var interaction: Interaction? = null

    private val bookingViewModel: TrBookingViewModel by lazy {
        ViewModelProvider(this).get(TrBookingViewModel::class.java)
    }

    private var progress: ProgressBar? = null

    fun getViewModel(): TrBookingViewModel = bookingViewModel

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        if (interaction == null) interaction = context as? Interaction
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        progress = ProgressBar(inflater.context).also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookingViewModel.loading.observe(viewLifecycleOwner) { refreshViews() }
        bookingViewModel.refreshPage(null, null)
    }

    /** Shows the page's loading state. */
    fun refreshViews() {
        progress?.visibility = if (bookingViewModel.loading.value == true) View.VISIBLE else View.GONE
    }

    /** Opens [clickAction] from this page. */
    fun handleClickAction(clickAction: ActionItemData?) {
        object : BaseCommonsClickActionHandler {}.handleClickAction(clickAction, activity)
    }

    companion object {
        /** The defaults form: only the fragment and the action are used. */
        @JvmStatic
        fun handleClickAction(fragment: TrBookingFragment, clickAction: ActionItemData?, extra: Any?, extra2: Any?, mask: Int) =
            fragment.handleClickAction(clickAction)
    }
}

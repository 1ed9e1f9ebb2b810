package com.application.zomato.red.screens.refundMembership.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The membership refund's success page: its message ("message" argument) and a done button. The
 * button's action ("action" argument, "done" by default) goes to the host that listens for it
 * (the shared observer, kind 11).
 */
class ProMembershipRefundSuccessFragment : Fragment() {

    /** The host (parent fragment or activity) that acts on the page's button. */
    interface RefundSuccessListener {
        fun onRefundSuccessAction(action: String)
    }

    class RefundSuccessViewModel : ViewModel() {
        val actionLD = MutableLiveData<String>()
    }

    var viewModel: RefundSuccessViewModel? = null

    /** Reloads the refund's outcome from [repository] (the page's error-state retry). */
    class Interactor(val repository: Repository?) {
        interface Repository {
            fun fetchData()
        }
    }

    /** Set by the host that loads the refund's outcome; none: the retry does nothing. */
    var interactor: Interactor? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ZTextView(context).apply { text = arguments?.getString(KEY_MESSAGE) })
        root.addView(ZButton(context).apply {
            setText(R.string.done)
            setOnClickListener { viewModel?.actionLD?.value = arguments?.getString(KEY_ACTION) ?: ACTION_DONE }
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(this)[RefundSuccessViewModel::class.java].also { viewModel = it }
        vm.actionLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 11))
    }

    companion object {
        const val KEY_MESSAGE = "message"
        const val KEY_ACTION = "action"
        const val ACTION_DONE = "done"
    }
}

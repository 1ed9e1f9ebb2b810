package com.application.zomato.zpl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher

/**
 * The ZPL page: its content under a pull-to-refresh, with a loader until the page has loaded.
 * Pulling to refresh is allowed only once the page has loaded (the shared observer, kind 15).
 */
class ZPLFragment : Fragment() {

    class ZPLViewModel : ViewModel() {
        /** Whether the page has loaded, so that it may be refreshed. */
        val refreshEnabledLD = MutableLiveData<Boolean>()
    }

    var loaderView: View? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var viewModel: ZPLViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        swipeRefreshLayout = SwipeRefreshLayout(context).apply { isEnabled = false }.also { root.addView(it) }
        loaderView = ProgressBar(context).also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(this)[ZPLViewModel::class.java].also { viewModel = it }
        vm.refreshEnabledLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 15))
    }

    fun setRefreshEnabled(enabled: Boolean) {
        swipeRefreshLayout?.isEnabled = enabled
    }
}

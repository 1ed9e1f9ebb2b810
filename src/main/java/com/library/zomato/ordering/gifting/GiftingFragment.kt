package com.library.zomato.ordering.gifting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.zomato.ui.atomiclib.molecules.ShimmerView

/** The gifting page; a shimmer stands in for its content while it loads (the shared observer, kind 22). */
class GiftingFragment : Fragment() {

    class GiftingViewModel : ViewModel() {
        val loadingLD = MutableLiveData<Boolean?>()
    }

    lateinit var shimmerView: ShimmerView

    /** The page's snippets (the gifts to pick from). */
    var giftingAdapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = null
    var viewModel: GiftingViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(com.zomato.ui.lib.utils.SnippetRendererUtils.getRenderers(null, emptyList()))
        giftingAdapter = adapter
        root.addView(androidx.recyclerview.widget.RecyclerView(inflater.context).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context)
            this.adapter = adapter
        })
        shimmerView = ShimmerView(inflater.context).apply { visibility = View.GONE }.also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(this)[GiftingViewModel::class.java].also { viewModel = it }
        vm.loadingLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 22))
    }

    /** Runs the page's [action] on its activity. */
    fun handleClickAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData) {
        val activity = activity ?: return
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, activity)
    }

    /** Shows [message] (such as a failed load's) as a toast, while the page is on its activity. */
    fun showMessage(message: String?) {
        val context = context ?: return
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** The params the page sends back with its next fetch. */
    var postbackParams: String? = null
        private set

    fun handlePostback(params: String?) {
        postbackParams = params
    }
}

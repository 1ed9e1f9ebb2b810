package com.application.zomato.zpl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZButton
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

        /**
         * Asks for the landing page again: it may not be pulled to refresh until its answer is in
         * ([handleApiData] allows it again). No line of the app names the page's endpoint.
         */
        fun fetchLandingPageApiData() {
            refreshEnabledLD.value = false
        }
    }

    var loaderView: View? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var viewModel: ZPLViewModel? = null

    /** The page's call-to-action at its foot: shown once the page allows it ([shouldShowCtaContainer]), enabled as the page says. */
    var ctaContainer: View? = null
    var ctaButton: ZButton? = null
    var shouldShowCtaContainer = true

    /** The page's overlay (loader, error), its pull-to-refresh under the name the page's states use, the location edit strip, and whether a checkout is under way. */
    var overlayLayout: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>? = null
    val srlMainLayout: SwipeRefreshLayout? get() = swipeRefreshLayout
    var clLocationEditMainLayout: View? = null
    var isCheckoutInProgress = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        swipeRefreshLayout = SwipeRefreshLayout(context).apply {
            isEnabled = false
            addView(androidx.recyclerview.widget.RecyclerView(context).apply {
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
                adapter = this@ZPLFragment.adapter
            })
        }.also { root.addView(it) }
        loaderView = ProgressBar(context).also { root.addView(it) }
        clLocationEditMainLayout = FrameLayout(context).apply { visibility = View.GONE }.also { root.addView(it) }
        overlayLayout = com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>(context)
            .apply { visibility = View.GONE }.also { root.addView(it) }
        val cta = FrameLayout(context).apply { visibility = View.GONE }
        ctaButton = ZButton(context).also { cta.addView(it) }
        ctaContainer = cta
        root.addView(cta, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM))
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

    /** The page's snippets. */
    val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(com.zomato.ui.lib.utils.SnippetRendererUtils.getRenderers(null, emptyList()))

    companion object {
        /** The page's answer is in: the loader and the refresh spinner stop, its snippets show and the page may be pulled to refresh. */
        @JvmStatic
        fun handleApiData(fragment: ZPLFragment, data: ZPLApiData?) {
            fragment.loaderView?.visibility = View.GONE
            fragment.swipeRefreshLayout?.isRefreshing = false
            data ?: return
            fragment.adapter.setItems(com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderViewModel.toItems(data.results))
            fragment.viewModel?.refreshEnabledLD?.value = true
        }
    }
}

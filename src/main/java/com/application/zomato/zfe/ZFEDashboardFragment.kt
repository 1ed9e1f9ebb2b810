/*
 * Shows the ZFE dashboard as a list of snippets. onViewInflated makes a fragment-scoped
 * ZFEDashboardViewModel for the url and tag, sets up the list and adapter, and observes
 * dashboardLiveData. handleDashboardResource then turns each state into an overlay change or new
 * adapter items. The first load runs only on a fresh start; after recreation the surviving view
 * model replays its last state to the new observer.
 */
package com.application.zomato.zfe

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** The ZFE dashboard: its snippets, loaded by its [ZFEDashboardViewModel], under the page's overlay. */
class ZFEDashboardFragment : BaseCommonsKitLazyStubFragment() {

    /**
     * These fields are set in onViewInflated and stay null before it.
     */
    var viewModel: ZFEDashboardViewModel? = null
    var adapter: UniversalAdapter? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var recyclerView: RecyclerView? = null

    override fun getLayoutResourceId(): Int = R.layout.fragment_generic_listing

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        nitroOverlay = view.findViewById(R.id.nitro_overlay)
        view.findViewById<View>(R.id.header_title).visibility = View.GONE
        // A null url makes the view model report an error without sending any request.
        val url = arguments?.getString(KEY_URL)
        val tag = commonsKitTag
        // The factory captures tag and url, so they reach the view model only when it is first
        // created. Later gets return the existing instance.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ZFEDashboardViewModel(tag, url) as T
        }
        val vm = ViewModelProvider(this, factory).get(ZFEDashboardViewModel::class.java).also { viewModel = it }
        adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(vm, emptyList()))
        view.findViewById<RecyclerView>(R.id.recycler_view).let {
            recyclerView = it
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        // Observed with the view's lifecycle, so no update reaches a destroyed view.
        vm.dashboardLiveData.observe(viewLifecycleOwner) { handleDashboardResource(this, it) }
        // Skipped on recreation, so a restored screen does not load again.
        if (savedInstanceState == null) vm.loadData(RequestType.INITIAL, null)
    }

    companion object {
        const val KEY_URL = "url"

        @JvmStatic
        fun newInstance(url: String?, commonsKitTag: String?) = ZFEDashboardFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_URL, url)
                CommonsKitBottomSheetProviderFragment.putCommonsKitTag(this, commonsKitTag)
            }
        }

        /** A loader while the page loads, an error with retry when it fails, its snippets once it comes. */
        @JvmStatic
        fun handleDashboardResource(fragment: ZFEDashboardFragment, resource: Resource<*>?) {
            // A null resource or any other status changes nothing.
            when (resource?.status) {
                Resource.Status.SUCCESS -> {
                    fragment.nitroOverlay?.setOverlayType(0)
                    // Data that is not a PageData becomes null before it is turned into items.
                    fragment.adapter?.setItems(ZFEDashboardViewModel.toItems(resource.data as? ZFEDashboardViewModel.PageData))
                }
                Resource.Status.ERROR -> fragment.nitroOverlay?.setItem(NitroOverlayData().apply {
                    overlayType = 1
                    ncvType = 1
                    // Retry loads again with RequestType.NORMAL and no refresh data.
                    setNcvRefreshClickListener { fragment.viewModel?.loadData(RequestType.NORMAL, null) }
                })
                Resource.Status.LOADING -> fragment.nitroOverlay?.setItem(NitroOverlayData().apply {
                    overlayType = 2
                    progressBarType = 1
                })
                else -> Unit
            }
        }
    }
}

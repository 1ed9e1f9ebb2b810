/*
 * Hosts two vertical lists, a header and a body, both filled from one page that
 * HomeListGenericHeaderViewModel loads. getViewModel builds the model once, with the url, post
 * body and tag taken from the arguments. onViewInflated wires both adapters and observes the page
 * state to show the loader, the error or the body items. It also observes the header snippets to
 * fill the header. The first load and the error's retry both call fetchData(null), so the model's
 * own post body is used.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * A list page under a header of snippets, both loaded from the page's url: a loader while it
 * loads, an error with retry when it fails, and the header's and list's snippets once it comes.
 * Taps on the header's buttons run their click actions.
 */
class HomeListGenericHeaderFragment : BaseCommonsKitLazyStubFragment() {

    /** Runs the header's click actions. */
    class ActionHandler(private val fragment: HomeListGenericHeaderFragment) {
        /**
         * Goes through resolveClickAction, so the action runs only while the fragment is added and
         * its activity is neither finishing nor destroyed.
         */
        fun handleClickAction(actionItemData: ActionItemData?) =
            resolveClickAction(fragment, actionItemData, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }

    private var viewModel: HomeListGenericHeaderViewModel? = null
    private val actionHandler = ActionHandler(this)
    var adapter: UniversalAdapter? = null
    var headerAdapter: UniversalAdapter? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    override fun getLayoutResourceId(): Int = R.layout.fragment_home_list_generic_header

    /**
     * Returns the cached model if there is one. Otherwise it asks ViewModelProvider, which creates
     * the model through the factory only when this fragment has none stored yet, so the arguments
     * are read once per model.
     */
    fun getViewModel(): HomeListGenericHeaderViewModel {
        viewModel?.let { return it }
        val args = arguments
        val tag = commonsKitTag
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                HomeListGenericHeaderViewModel(tag, args?.getString(KEY_URL), args?.getString(KEY_POST_BODY)) as T
        }
        return ViewModelProvider(this, factory).get(HomeListGenericHeaderViewModel::class.java).also { viewModel = it }
    }

    /** The header's snippets come with the page, so the page's model drives the header too. */
    fun getHeaderViewModel(): HomeListGenericHeaderViewModel = getViewModel()

    fun getActionHandler(): ActionHandler = actionHandler

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        nitroOverlay = view.findViewById(R.id.nitro_overlay)
        val vm = getViewModel()
        // Both adapters get the same renderers, built against the model with no extra renderers.
        adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(vm, emptyList()))
        headerAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(vm, emptyList()))
        view.findViewById<RecyclerView>(R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        view.findViewById<RecyclerView>(R.id.header_recycler_view).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = headerAdapter
        }
        // A null resource or status shows nothing. LiveData gives a new observer the last value,
        // so a recreated view redraws the held state.
        vm.pageLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Resource.Status.SUCCESS -> handleSuccess(resource)
                Resource.Status.ERROR -> showErrorState()
                Resource.Status.LOADING -> showLoadingState()
                else -> Unit
            }
        }
        vm.headerSnippets.observe(viewLifecycleOwner) { onHeaderSnippetsUpdated(this, it) }
        // On a recreated view where the model already holds a page, no fetch is made.
        if (savedInstanceState == null || vm.pageLiveData.value == null) vm.fetchData(null)
    }

    /** Shows the loaded page's list. */
    fun handleSuccess(resource: Resource<*>) {
        // A missing or differently typed page gives toItems null, which yields an empty list, so
        // the body is cleared.
        val page = resource.data as? HomeListGenericHeaderViewModel.PageData
        // Sets the overlay type to 0, unlike the 1 and 2 that showErrorState and showLoadingState
        // set.
        nitroOverlay?.setOverlayType(0)
        adapter?.setItems(HomeListGenericHeaderViewModel.toItems(page?.results))
    }

    /** An error over the page; its retry loads the page again. */
    fun showErrorState() {
        nitroOverlay?.setItem(NitroOverlayData().apply {
            overlayType = 1
            ncvType = 1
            setNcvRefreshClickListener { getViewModel().fetchData(null) }
        })
    }

    fun showLoadingState() {
        nitroOverlay?.setItem(NitroOverlayData().apply {
            overlayType = 2
            progressBarType = 1
        })
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_POST_BODY = "post_body"

        @JvmStatic
        fun newInstance(url: String?, postBody: String?, commonsKitTag: String?) = HomeListGenericHeaderFragment().apply {
            // commonsKitTag reads the tag back from these arguments and falls back to DEFAULT_TAG
            // when it is absent.
            arguments = Bundle().apply {
                putString(KEY_URL, url)
                putString(KEY_POST_BODY, postBody)
                CommonsKitBottomSheetProviderFragment.putCommonsKitTag(this, commonsKitTag)
            }
        }

        /** Shows [snippets] in the header; an empty or missing list empties it. */
        @JvmStatic
        fun onHeaderSnippetsUpdated(fragment: HomeListGenericHeaderFragment, snippets: List<*>?) {
            // Entries that are null or not UniversalRvData are dropped, so three snippets with one
            // null show two.
            fragment.headerAdapter?.setItems(snippets?.filterIsInstance<UniversalRvData>().orEmpty())
        }
    }
}

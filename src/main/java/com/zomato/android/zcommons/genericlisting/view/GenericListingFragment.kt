/*
 * Shows a server-driven listing: on inflation it finds the overlay and header views, gets or
 * creates a GenericListingViewModel from the url, post body and post params in its arguments,
 * binds a vertical list, and observes the model's overlay, header, items and action LiveData. Data
 * flows from the model's fetch through those LiveData into the views, and action items flow out to
 * genericListingActionResolver. Build it with newInstance, since the model's inputs come from the
 * arguments Bundle.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.crystal.generic.GenericCrystalSnippetVR
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * A generic listing page: the page's header title over its snippets, loaded by its
 * [GenericListingViewModel]; the action items the page hands on run through
 * [genericListingActionResolver].
 */
class GenericListingFragment : BaseCommonsKitLazyStubFragment() {

    /** Runs a listing page's action items. */
    fun interface ActionResolver {
        fun resolveAction(actionItemData: ActionItemData?)
    }

    var viewModel: GenericListingViewModel? = null
    var adapter: UniversalAdapter? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var headerTitle: TextView? = null
    var overlayBgColor: ColorData? = null
    /**
     * By default an action is resolved against this fragment with the action-item flow type; a
     * host may swap the resolver, and setting it to null drops actions.
     */
    var genericListingActionResolver: ActionResolver? = ActionResolver {
        resolveClickAction(this, it, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_generic_listing

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        nitroOverlay = view.findViewById(R.id.nitro_overlay)
        headerTitle = view.findViewById(R.id.header_title)
        val args = arguments
        val tag = commonsKitTag
        // Set only when the factory below runs, that is, when no view model for this fragment
        // survived, so the code can tell a fresh model from a retained one.
        var created = false
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GenericListingViewModel(tag, args?.getString(KEY_URL), args?.getString(KEY_POST_BODY), args?.getString(KEY_POST_PARAMS)).also { created = true } as T
        }
        val vm = ViewModelProvider(this, factory).get(GenericListingViewModel::class.java).also { viewModel = it }
        // A new adapter is made on each inflation; it starts empty and gets its rows from
        // itemsLiveData.
        adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(vm, listOf(GenericCrystalSnippetVR(null))))
        view.findViewById<RecyclerView>(R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        // Observers are tied to the view's lifecycle, so they stop with the view and a recreated
        // view does not add second observers; each new observer first receives the latest value
        // already held.
        vm.overlayLiveData.observe(viewLifecycleOwner) { nitroOverlay?.setItem(it) }
        vm.headerLiveData.observe(viewLifecycleOwner) { setHeaderData(it) }
        vm.itemsLiveData.observe(viewLifecycleOwner) { adapter?.setItems(it) }
        vm.actionItemLiveData.observe(viewLifecycleOwner) { genericListingActionResolver?.resolveAction(it) }
        // Fetches on a first start, or when restoring state with a newly created model; a retained
        // model keeps its loaded data and no request is repeated.
        if (savedInstanceState == null || created) vm.fetchData()
    }

    /** Shows [headerData]'s title over the list; no header hides it. */
    fun setHeaderData(headerData: HeaderData?) {
        val title = headerData?.title?.text
        headerTitle?.text = title
        headerTitle?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_POST_BODY = "post_body"
        const val KEY_POST_PARAMS = "post_params"

        @JvmStatic
        fun newInstance(url: String?, postBody: String?, commonsKitTag: String?, postParams: String? = null) = GenericListingFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_URL, url)
                putString(KEY_POST_BODY, postBody)
                putString(KEY_POST_PARAMS, postParams)
                CommonsKitBottomSheetProviderFragment.putCommonsKitTag(this, commonsKitTag)
            }
        }
    }
}

/*
 * Shows a timeline of rows fetched from the url stored in the fragment's arguments by newInstance.
 * onCreateView builds a list with an overlay over it and finds the host, and onViewCreated gets
 * the view model for this fragment and observes its LiveData. It also starts the first load when
 * no page model is held. Each load sets a model at once, then posts one more when the request
 * succeeds or fails.
 */
package com.library.zomato.ordering.dine.history.timeline.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.brandreferral.view.DispatchingObserver
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelinePageModel
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.SnippetRendererUtils
import java.io.Serializable

/**
 * A dine order's timeline: its rows loaded from the page's url ([KEY_URL]) under the page's header,
 * which goes to the host ([Interaction]); each update of the page comes as a [DineTimelinePageModel]
 * (the shared observer, case 16).
 */
class DineTimelineFragment : Fragment() {

    /** The host shows the page's header. */
    interface Interaction {
        fun setPageHeader(headerData: HeaderData?)
    }

    /** The timeline's page: its header and snippets. */
    class PageData(
        @Expose @SerializedName("header") var header: HeaderData? = null,
        @Expose @SerializedName("results") var results: List<SnippetResponseData>? = null,
    ) : Serializable

    /**
     * Keeps the url it was built with; the provider reuses this instance across view recreations,
     * together with its last page model.
     */
    class DineTimelineViewModel(private val url: String?) : ViewModel() {
        /**
         * Latest page model; the later updates of a load use postValue, so the network callback
         * may run off the main thread.
         */
        val pageModelLD = MutableLiveData<DineTimelinePageModel>()

        /** A loader, then the page's header and rows, or the error overlay when it fails. */
        fun load(requestType: RequestType) {
            // Set synchronously from the caller's thread, so observers get this overlay and
            // request type before any result; rows and header are left alone.
            pageModelLD.value = DineTimelinePageModel(
                updateNitroOverlayData = true, nitroOverlayData = NitroOverlayData().apply { overlayType = 2 },
                updateRequestType = true, requestType = requestType,
            )
            // The url is passed as is, even when null; the outcome comes back only through the
            // callback below.
            ClickActionApiOnTapExecutionHelper.executeApiCall(null, ApiCallActionData(url = url), object : NetworkCallback<Any> {
                override fun onSuccess(response: Any) {
                    // The response is untyped, so it is turned back into a JSON tree and read as
                    // PageData with the shared Gson; any parse exception yields null.
                    val gson = BaseGsonParser.getGson(null)
                    val page = try {
                        gson.fromJson(gson.toJsonTree(response), PageData::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    // A page that fails to parse goes through onFailure(null) and shows the same
                    // overlay as a network failure; otherwise the overlay, rows and header change
                    // in one model.
                    if (page == null) onFailure(null) else pageModelLD.postValue(
                        DineTimelinePageModel(
                            updateNitroOverlayData = true, nitroOverlayData = NitroOverlayData().apply { overlayType = 0 },
                            updateRvItems = true, rvItems = HomeListGenericHeaderViewModel.toItems(page.results),
                            updatePageHeader = true, headerData = page.header,
                        )
                    )
                }

                // Only the overlay changes, so rows and header already shown stay in place.
                override fun onFailure(t: Throwable?) {
                    pageModelLD.postValue(DineTimelinePageModel(
                        updateNitroOverlayData = true, nitroOverlayData = NitroOverlayData().apply { overlayType = 1 },
                    ))
                }
            }, false)
        }
    }

    /**
     * Assigned in onCreateView; reading it before the view exists throws.
     */
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    /**
     * Made with the fragment, not its view, so it outlives onDestroyView, where the list lets go
     * of it.
     */
    val adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()))
    /**
     * Null when the host found in onCreateView does not implement Interaction.
     */
    var interaction: Interaction? = null
    var currentRequestType: RequestType = RequestType.INITIAL
    var viewModel: DineTimelineViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // When a parent fragment exists, only it is checked, even if it lacks Interaction and the
        // activity has it.
        interaction = (parentFragment ?: activity) as? Interaction
        val root = FrameLayout(context)
        // The list must stay child 0 of the root: onDestroyView finds it by that index.
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DineTimelineFragment.adapter
        })
        // Added after the list, so the overlay is drawn above it.
        overlay = NitroOverlay<NitroOverlayData>(context).also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key gives a null url, which is still handed to the view model.
        val url = arguments?.getString(KEY_URL)
        // The factory is called only when this fragment has no view model yet; a kept one keeps
        // the url it was first made with.
        val vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DineTimelineViewModel(url) as T
        })[DineTimelineViewModel::class.java].also { viewModel = it }
        // Tied to the view's lifecycle, so updates stop after onDestroyView and a new view
        // receives the latest value as soon as it observes.
        vm.pageModelLD.observe(viewLifecycleOwner, DispatchingObserver(this, 16))
        // A first creation always loads. On a configuration change the kept view model already has
        // a model, so nothing is fetched again. After the process is recreated the view model is
        // new and empty, so the page loads again.
        if (savedInstanceState == null || vm.pageModelLD.value == null) vm.load(RequestType.INITIAL)
    }

    /**
     * Clears the list's adapter, so the long-lived adapter and the destroyed list stop referencing
     * each other.
     */
    override fun onDestroyView() {
        ((view as? ViewGroup)?.getChildAt(0) as? RecyclerView)?.adapter = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Key under which newInstance stores the url and onViewCreated reads it.
         */
        const val KEY_URL = "url"

        @JvmStatic
        fun newInstance(url: String?) = DineTimelineFragment().apply {
            arguments = Bundle().apply { putString(KEY_URL, url) }
        }
    }
}

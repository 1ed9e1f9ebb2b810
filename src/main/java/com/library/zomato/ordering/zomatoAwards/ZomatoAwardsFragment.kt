package com.library.zomato.ordering.zomatoAwards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.MultiTypeObserver
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.zomatoAwards.api.ZomatoAwardsApi
import com.library.zomato.ordering.zomatoAwards.repo.ZomatoAwardsRepoImpl
import com.library.zomato.ordering.zomatoAwards.viewModel.ZomatoAwardsViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.generic.GenericCrystalSnippetVR
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6Listener
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The awards page: its snippets, votes, pull to refresh, and the loading overlay; the page data comes in the arguments. */
class ZomatoAwardsFragment : Fragment() {

    /** What the page loads with: the post body of its request. */
    class PageData(val postBody: HashMap<String, Any?>? = null) : Serializable

    val viewModel: ZomatoAwardsViewModel? by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ZomatoAwardsViewModel(ZomatoAwardsRepoImpl(RetrofitHelper.createService(ZomatoAwardsApi::class.java, null))) as T
        }).get(ZomatoAwardsViewModel::class.java)
    }

    /** The same view model, under the name the refresh handler reads. */
    val awardsVM: ZomatoAwardsViewModel? get() = viewModel

    var adapter: UniversalAdapter? = null
    var recyclerView: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var isLoading = false

    /** A vote or other change shown on an award's row before the server confirms it; cleared when the page is fetched again. */
    var pendingState: Any? = null

    /** The page's request in flight, if it keeps one; cleared once its answer is shown. */
    var pendingCall: retrofit2.Call<*>? = null

    /** Where the row of the award snippet [key] stands in the list; none when it is not there. */
    fun getPositionForKey(key: String?): Int? {
        val snippet = viewModel?.snippetMap?.get(key ?: return null)?.snippetData as? UniversalRvData ?: return null
        return adapter?.items?.indexOf(snippet)?.takeIf { it >= 0 }
    }
    val shimmerItems = ArrayList<UniversalRvData>()

    /** The page's rows: a tap on a row with an action (a nomination's) votes for it. */
    val rowInteraction = object : CrystalSnippetType6Listener {
        override fun onClickAction(clickAction: ActionItemData, data: CrystalSnippetDataType6?) {
            viewModel?.vote(clickAction, "up")
        }

        override fun onCtaButtonClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6?) {}
        override fun onActionIconClicked(iconData: IconData, data: CrystalSnippetDataType6?) {}
        override fun onCompositeIconClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6?) {}
        override fun onTopActionClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6?) {}
        override fun onSnippetImpression(impressionAction: ActionItemData) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_zomato_awards, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlay = view.findViewById(R.id.overlay)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        recyclerView = view.findViewById(R.id.recycler_view)
        adapter = UniversalAdapter(listOf(GenericCrystalSnippetVR(rowInteraction)))
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        val vm = viewModel ?: return
        vm.setPageData(arguments?.getSerializable(KEY_PAGE_DATA) as PageData?)
        swipeRefreshLayout?.setOnRefreshListener { vm.onRefresh() }
        vm.isLoadingLD.observe(viewLifecycleOwner) { loading ->
            isLoading = loading
            if (loading && vm.getRequestType() != Companion.RequestType.TYPE_REFRESH) {
                showOverlay(NitroOverlayData().apply { overlayType = 2 })
            } else if (!loading) {
                overlay?.visibility = View.GONE
            }
        }
        vm.isRefreshingLD.observe(viewLifecycleOwner) { swipeRefreshLayout?.isRefreshing = it }
        vm.rvItemsLD.observe(viewLifecycleOwner) { adapter?.setItems(it) }
        // A counted vote loads the page again with the new counts.
        vm.voteResultLD.observe(viewLifecycleOwner, MultiTypeObserver(this, 13))
        vm.loadData()
    }

    /** Shows the page's snippets. */
    fun setResults(results: List<SnippetResponseData>?) {
        adapter?.setItems(SearchResultCurator.curateSnippets(results))
    }

    fun showOverlay(overlayData: NitroOverlayData) {
        overlay?.setItem(overlayData)
        overlay?.visibility = View.VISIBLE
    }

    fun hideContent() {
        recyclerView?.visibility = View.GONE
    }

    companion object {
        const val KEY_PAGE_DATA = "page_data"

        /** Why the page is loading: first load or pull to refresh. */
        enum class RequestType { TYPE_INITIAL, TYPE_REFRESH }

        fun newInstance(pageData: PageData?): ZomatoAwardsFragment =
            ZomatoAwardsFragment().apply { arguments = Bundle().apply { putSerializable(KEY_PAGE_DATA, pageData) } }
    }

    // The page's category rows (ObserverDispatcher, case 13; ResultObserver, case 5): a category's
    // loading shimmer goes right under its row.

    /** The request in flight for the selected category; cleared when its rows come. */
    var currentRequest: Any? = null

    /** The adapter position of the row with id [id]; null when no row has it. */
    fun getCategoryPosition(id: String?): Int? {
        id ?: return null
        return adapter?.items?.indexOfFirst { (it as? IdentifiableData)?.id == id }?.takeIf { it >= 0 }
    }

    fun getTabPosition(tabId: String?): Int? = getCategoryPosition(tabId)
}

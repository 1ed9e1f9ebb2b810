package com.application.zomato.user.profile.beenhere

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.paging.PagedList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.LoadState
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The places a user has been to, as a paged list that [listFetcher] loads. */
class BeenHereFragment : Fragment() {

    /** Loads the list's pages. */
    interface ListFetcher {
        /** Loads the list again from its first page. */
        fun refresh()

        /** Loads again the page that failed. */
        fun retry()
    }

    var listFetcher: ListFetcher? = null

    /** The page's views: the list, and the full-page overlay shown while it is empty. */
    class Views(val root: View, val recyclerView: RecyclerView, val overlay: NitroOverlay<NitroOverlayData>)

    lateinit var binding: Views

    /** The list's rows; its footer follows the load state of the page being loaded. */
    var adapter: LoadStateAdapter? = null

    /** Rows whose footer shows a page loading, loaded or failed. */
    class LoadStateAdapter : UniversalAdapter(emptyList()) {
        /** Shows the rows loaded so far. */
        fun submitList(list: PagedList<out UniversalRvData?>) = setItems(list.filterNotNull())

        fun setLoadState(state: LoadState) = setLoadMoreState(
            when (state) {
                LoadState.LOADING -> LoadMoreRequestState.STARTED
                LoadState.LOADED, LoadState.NO_CONTENT -> LoadMoreRequestState.FINISHED
                else -> LoadMoreRequestState.ERROR
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val overlay = NitroOverlay<NitroOverlayData>(context)
        val root = FrameLayout(context).apply {
            addView(recyclerView)
            addView(overlay)
        }
        binding = Views(root, recyclerView, overlay)
        adapter = LoadStateAdapter().also { recyclerView.adapter = it }
        return root
    }

    /** The first page is in: the overlay steps aside for the list. */
    fun onLoaded() {
        binding.overlay.setItem(NitroOverlayData().apply { setOverlayType(0) })
    }

    /** The empty page's refresh: loads the list again from its first page. */
    fun onNcvRefreshClicked() {
        listFetcher?.refresh()
    }

    /** The failed page's retry. */
    fun retry() {
        listFetcher?.retry()
    }
}

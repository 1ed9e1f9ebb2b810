/*
 * On first creation the fragment builds a view model around a listing fetch of URL, with a JSON
 * body holding the collection id from its arguments. It then seeds the title and subtitle from the
 * arguments and starts the fetch. The view model outlives the fragment's recreation, so a later
 * onCreate reuses it and does not fetch again. onCreateView builds the layout in code, shows the
 * stored texts at once, then follows the listing's overlay, header and items.
 */
package com.application.zomato.collections.v14.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.generic.GenericCrystalSnippetVR
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * A collection's details, loaded from the server by the collection id of the page's arguments:
 * its title over its subtitle (the arguments' until the answer comes), then its restaurants' rows,
 * under the load's overlay (a loader, or an error with retry).
 */
class CollectionDetailsFragment : Fragment() {

    /** The collection shown; its title and subtitle are what the page shares. */
    class CollectionData(private val title: String?, private val subtitle: String?) {
        fun getTitle(): String? = title
        fun getSubtitle(): String? = subtitle
    }

    /** The collection's data and its page, fetched as a listing page ([listing]). */
    class CollectionDetailsViewModel(val listing: GenericListingViewModel) : ViewModel() {
        /**
         * Null only until the first onCreate seeds it; onCreate reads null as the sign that the
         * fetch has not yet been started.
         */
        var collectionData: CollectionData? = null
    }

    /**
     * Set in onCreate; onCreateView dereferences it with !!, so it relies on onCreate having run
     * first.
     */
    var collectionDetailsViewModel: CollectionDetailsViewModel? = null
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    var adapter: UniversalAdapter? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For collection id "42" the body is {"collection_id":"42"}.
        val body = JsonObject().apply { addProperty("collection_id", arguments?.getString(KEY_COLLECTION_ID)) }.toString()
        // The view model takes the listing in its constructor, so it needs a factory; create
        // ignores modelClass and always returns this type, hence the unchecked cast.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CollectionDetailsViewModel(GenericListingViewModel(TAG, URL, body)) as T
        }
        collectionDetailsViewModel = ViewModelProvider(this, factory)[CollectionDetailsViewModel::class.java].also {
            // A reused view model already holds data, so the arguments' texts don't overwrite the
            // server's header and the fetch isn't repeated.
            if (it.collectionData == null) {
                it.collectionData = CollectionData(arguments?.getString(KEY_TITLE), arguments?.getString(KEY_SUBTITLE))
                it.listing.fetchData()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val vm = collectionDetailsViewModel!!
        titleView = ZTextView(context).also { root.addView(it) }
        subtitleView = ZTextView(context).also { root.addView(it) }
        bind(vm.collectionData)
        adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(vm.listing, listOf(GenericCrystalSnippetVR(null))))
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply a bare adapter would be the RecyclerView's own property; the label
            // picks the fragment's field.
            adapter = this@CollectionDetailsFragment.adapter
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        nitroOverlay = NitroOverlay(context)
        // Observers are tied to the view's lifecycle, so each new view adds its own and the old
        // ones stop with the old view.
        vm.listing.overlayLiveData.observe(viewLifecycleOwner) { nitroOverlay?.setItem(it) }
        // A header replaces the stored texts, so a rebuilt view shows the server's titles; a null
        // header or title stores nulls, which bind shows as empty.
        vm.listing.headerLiveData.observe(viewLifecycleOwner) { header ->
            vm.collectionData = CollectionData(header?.title?.text, header?.subtitle?.text)
            bind(vm.collectionData)
        }
        vm.listing.itemsLiveData.observe(viewLifecycleOwner) { adapter?.setItems(it) }
        // The overlay is added after the content, so it draws over it.
        return FrameLayout(context).apply {
            addView(root)
            addView(nitroOverlay)
        }
    }

    private fun bind(data: CollectionData?) {
        titleView?.text = data?.getTitle()
        subtitleView?.text = data?.getSubtitle()
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_SUBTITLE = "subtitle"
        const val KEY_COLLECTION_ID = "collection_id"
        const val URL = "gw/collection/details"
        const val TAG = "Zomato"

        fun newInstance(args: Bundle?): CollectionDetailsFragment =
            CollectionDetailsFragment().apply { arguments = args }
    }
}

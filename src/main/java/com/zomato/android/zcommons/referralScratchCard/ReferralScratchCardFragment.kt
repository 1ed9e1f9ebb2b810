/*
 * Builds the page's views in code once the layout is inflated: a vertical RecyclerView backed by a
 * UniversalAdapter, then the overlay added after the list so it draws over it, then the view
 * model. Items reach the list only through handleScratchCardData, which hands them to the adapter.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The referral scratch-card page: a list of snippets over a loading/error overlay. */
class ReferralScratchCardFragment : BaseCommonsKitLazyStubFragment() {

    /**
     * Set in onViewInflated; reading it before then throws.
     */
    lateinit var referralFragmentNitroOverlay: NitroOverlay<NitroOverlayData>
    var adapter: UniversalAdapter? = null
    var viewModel: ReferralScratchCardViewModel? = null
    var stickySnippetPosition: MutableLiveData<Int>? = MutableLiveData()
    var canInteract: Boolean = false
    /**
     * Read from the arguments on each access; null when there are no arguments or the key is
     * absent.
     */
    val initialRequestData: String?
        get() = arguments?.getString(KEY_REQUEST_DATA)

    override fun getLayoutResourceId(): Int = R.layout.fragment_referral_scratchcard

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // The layout's root must be a ViewGroup, or this cast throws.
        val root = view as ViewGroup
        val recyclerView = RecyclerView(view.context)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        adapter = UniversalAdapter(emptyList()).also { recyclerView.adapter = it }
        root.addView(recyclerView)
        referralFragmentNitroOverlay = NitroOverlay<NitroOverlayData>(view.context).also { root.addView(it) }
        // Scoped to this fragment, so it outlives configuration changes while the views are
        // rebuilt.
        viewModel = ViewModelProvider(this)[ReferralScratchCardViewModel::class.java]
    }

    companion object {
        const val KEY_REQUEST_DATA = "request_data"

        /** Shows [data]'s items on [fragment]'s list; null data leaves the list as it is. */
        @JvmStatic
        fun handleScratchCardData(fragment: ReferralScratchCardFragment, data: ReferralScratchCardData?) {
            // Null data or null items return before touching the adapter.
            val items = data?.items ?: return
            // Does nothing while adapter is still null, i.e. before the views exist.
            fragment.adapter?.setItems(items, true)
        }
    }
}

/*
 * Shows the trivia lobby as a list, with a loading overlay stacked over it in one frame. Once the
 * view exists, it observes the view model's loading flag and row list, then calls fetchData. The
 * loading flag shows or hides the overlay's loader, and each row list replaces the adapter's
 * items.
 */
package com.zomato.gamification.trivia.lobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.gamification.GamificationUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.generic.GenericCrystalSnippetVR

/** The trivia lobby page: fetches the lobby on start, shows a loading overlay while it loads, then the lobby's rows. */
class TriviaLobbyFragment : Fragment() {

    /**
     * Looked up on first use; the provider returns the same instance for as long as this
     * fragment's view model store lives.
     */
    val lobbyViewModel: TriviaLobbyViewModel by lazy {
        ViewModelProvider(this).get(TriviaLobbyViewModel::class.java)
    }

    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    /** The lobby's rows (its result snippets, text rows). */
    val adapter = UniversalAdapter(listOf(GenericCrystalSnippetVR(null)))

    fun getViewModel(): TriviaLobbyViewModel = lobbyViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        root.addView(RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
        })
        // Added after the list, so the overlay draws on top of it.
        nitroOverlay = NitroOverlay<NitroOverlayData>(inflater.context).also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lobbyViewModel.loading.observe(viewLifecycleOwner) {
            // A null loading value counts as not loading and hides the loader.
            nitroOverlay?.setItem(GamificationUtils.getLoadingOverlayData(it == true))
        }
        // A null row list clears the adapter.
        lobbyViewModel.rvItems.observe(viewLifecycleOwner) { adapter.setItems(it.orEmpty()) }
        lobbyViewModel.fetchData()
    }
}

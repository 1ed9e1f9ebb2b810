package com.zomato.gamification.trivia.lobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.gamification.GamificationUtils
import com.zomato.ui.android.overlay.NitroOverlay

/** The trivia lobby page: fetches the lobby on start and shows a loading overlay while it loads. */
class TriviaLobbyFragment : Fragment() {

    val lobbyViewModel: TriviaLobbyViewModel by lazy {
        ViewModelProvider(this).get(TriviaLobbyViewModel::class.java)
    }

    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    fun getViewModel(): TriviaLobbyViewModel = lobbyViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        nitroOverlay = NitroOverlay<NitroOverlayData>(inflater.context).also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lobbyViewModel.loading.observe(viewLifecycleOwner) {
            nitroOverlay?.setItem(GamificationUtils.getLoadingOverlayData(it == true))
        }
        lobbyViewModel.fetchData()
    }
}

package com.zomato.gamification.handcricket.lobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.application.zomato.newRestaurant.view.WindowInsetsHandler

/**
 * The hand-cricket lobby: a toolbar over the lobby's content. Both sit below the status bar, whose
 * height comes in through the window insets (the shared insets handler, kind 3).
 */
class HCLobbyFragment : Fragment() {

    var toolbar: Toolbar? = null
    var contentView: View? = null
    var lobbyContainer: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        toolbar = Toolbar(context).also { root.addView(it) }
        val content = FrameLayout(context)
        lobbyContainer = FrameLayout(context).also { content.addView(it) }
        contentView = content
        root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener(WindowInsetsHandler(this, 3))
    }
}

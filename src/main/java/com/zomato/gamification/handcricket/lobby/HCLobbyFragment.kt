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

    // What the shared runnables and observers reach on the lobby: its page model (the page type and
    // the post body it loads with), its app bar, list and loading bar, and its view model.

    /** The lobby page's type and the post body it loads with. */
    class InitModel(var pageType: String? = null, var postBody: String? = null) : java.io.Serializable

    /** A horizontal loading bar that fills up to a value over a time. */
    class LobbyProgressBar(context: android.content.Context) :
        android.widget.ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {
        fun animateProgress(to: Long, durationMs: Long) {
            android.animation.ObjectAnimator.ofInt(this, "progress", progress, to.toInt()).setDuration(durationMs).start()
        }
    }

    /** Loads the lobby's page: each [getData] asks for it again with the page model's post body. */
    class LobbyViewModel : androidx.lifecycle.ViewModel() {
        var initModel: InitModel? = null
        val pageRequest = androidx.lifecycle.MutableLiveData<String?>()

        fun getData() {
            pageRequest.value = initModel?.postBody
        }
    }

    var initModel: InitModel? = null
    var appBarLayout: com.google.android.material.appbar.AppBarLayout? = null
    var recyclerView: androidx.recyclerview.widget.RecyclerView? = null
    var progressBar: LobbyProgressBar? = null
    var viewModel: LobbyViewModel? = null
}

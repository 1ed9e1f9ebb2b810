package com.zomato.android.zmediakit.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.library.zomato.ordering.home.HomeActionRunnable

/**
 * A video player's frame with a placeholder over it until playback starts: once the player
 * reports it started, the placeholder goes (on the next frame).
 */
class ZomatoVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The player's state as the view reads it. */
    class PlayerViewModel {
        private var playbackStarted = false

        fun isPlaybackStarted(): Boolean = playbackStarted

        fun onPlaybackStarted() {
            playbackStarted = true
        }
    }

    val viewModel = PlayerViewModel()

    /** Shown over the video until it plays. */
    var placeholderView: View? = null

    /** The player started playing. */
    fun onPlaybackStarted() {
        viewModel.onPlaybackStarted()
        post(HomeActionRunnable(this, 10))
    }
}

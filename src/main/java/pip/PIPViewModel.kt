package pip

import com.google.android.exoplayer2.Player
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.lang.ref.WeakReference

/**
 * The picture-in-picture player: [fullViewModel] plays its video; taps reach the video only while
 * touches are blocked (the player is held); [activeViewModel] is the one on screen.
 */
class PIPViewModel {

    /** What the picture-in-picture player's video model asks of its screen. */
    interface Listener : VideoInteractionListener {
        fun onPipCloseClicked()
        fun isTouchBlocked(): Boolean
    }

    var touchBlocked = false

    /** Held here, so the video model's weak reference to it lasts as long as this model. */
    private val listener = object : Listener {
        override fun onPipCloseClicked() {
            if (activeViewModel === this@PIPViewModel) activeViewModel = null
        }

        override fun isTouchBlocked(): Boolean = touchBlocked

        override fun videoPlaybackEnded() {}

        override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {}
    }

    val fullViewModel = PIPFullScreenVideoPlayerVM(WeakReference<Listener>(listener))

    /** The player's state, as ExoPlayer's Player.STATE_* numbers it (3 is ready). */
    val playerState: Int
        get() = fullViewModel.player?.playableWrapper?.player?.playbackState ?: Player.STATE_IDLE

    fun playVideo() = fullViewModel.play()

    companion object {
        /** The picture-in-picture player on screen, if any. */
        @JvmStatic
        var activeViewModel: PIPViewModel? = null
    }
}

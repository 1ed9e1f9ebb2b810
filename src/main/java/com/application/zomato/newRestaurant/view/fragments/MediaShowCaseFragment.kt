/*
 * Builds a frame that stacks the cook video under the mute and volume icons, and keeps the play
 * and full-screen flags that callers set. setMediaPlaying records the flag before it touches the
 * video, so a call made before onCreateView still updates isPlaying. reloadMedia rewinds the video
 * when its view exists and then plays it through setMediaPlaying.
 */
package com.application.zomato.newRestaurant.view.fragments

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** Shows a restaurant's cook video with mute and volume icons and a bottom button. */
class MediaShowCaseFragment : Fragment() {

    class CookData(val bottomContainer: ButtonData?) : Serializable

    var cookData: CookData? = null
    var animator: Animator? = null
    /**
     * Starts true, as a muted video.
     */
    var isMuted = true
    var isPlaying = false
        private set
    var isFullScreen = false
        private set
    lateinit var everydayCookVideo: VideoView
    lateinit var muteIcon: ImageView
    lateinit var volumeIcon: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        everydayCookVideo = VideoView(context)
        muteIcon = ImageView(context)
        volumeIcon = ImageView(context)
        return FrameLayout(context).apply {
            addView(everydayCookVideo)
            addView(muteIcon)
            addView(volumeIcon)
        }
    }

    fun setMediaPlaying(playing: Boolean) {
        isPlaying = playing
        // The video is lateinit, so touching it before onCreateView would throw; the flag is still
        // kept.
        if (!::everydayCookVideo.isInitialized) return
        if (playing) everydayCookVideo.start() else everydayCookVideo.pause()
    }

    fun toggleFullScreen(fullScreen: Boolean) {
        // Only records the flag; no view is changed here.
        isFullScreen = fullScreen
    }

    /** Plays the video again from its start. */
    fun reloadMedia() {
        if (::everydayCookVideo.isInitialized) everydayCookVideo.seekTo(0)
        setMediaPlaying(true)
    }
}

package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The full-screen video player: it opens on the first video of its page data and, unless the page
 * locks it, goes on to the next when a video ends; close finishes it.
 */
class FullScreenVideoPlayer1Activity : AppCompatActivity() {

    var pageData: FullScreenVideoPlayer1PageData? = null
        private set

    /** The sheet shown over the player once it is laid out (UiActionRunnable, case 6). */
    var bottomSheetFragment: androidx.fragment.app.DialogFragment? = null

    /** The video on screen (the shared observer, case 7, binds it) and its title (ObserverDispatcher, case 11). */
    val currentVideoLD = androidx.lifecycle.MutableLiveData<FullScreenVideoPlayer1Data?>()
    val titleLD = androidx.lifecycle.MutableLiveData<com.zomato.ui.atomiclib.data.text.ZTextData?>()
    val currentVideo: FullScreenVideoPlayer1Data?
        get() = currentVideoLD.value

    /** The view the video plays in, filling the screen. */
    var playerView: com.google.android.exoplayer2.ui.PlayerView? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageData = intent.getSerializableExtra(EXTRA_PAGE_DATA) as? FullScreenVideoPlayer1PageData
        playerView = com.google.android.exoplayer2.ui.PlayerView(this)
        setContentView(FrameLayout(this).apply { addView(playerView) })
    }

    fun onCloseClicked() {
        finish()
    }

    /** The video's title over the player, and its share button (shown while the video has share data). */
    var titleTextView: ZTextView? = null
    var shareButton: View? = null

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val root = findViewById<ViewGroup>(android.R.id.content)
        titleTextView = ZTextView(this).also { root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START)) }
        shareButton = ZTextView(this).apply {
            text = "Share"
            visibility = View.GONE
        }.also { root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END)) }
        currentVideoLD.observe(this, com.library.zomato.ordering.menucart.views.ObserverDispatcher2(this, 7))
        titleLD.observe(this, com.library.zomato.ordering.menucart.views.ObserverDispatcher(this, 11))
        if (currentVideo == null) showVideo(0)
    }

    /** Puts the page's video at [index] on screen, with its snippet's description as the title (white when the data gives no colour). */
    fun showVideo(index: Int) {
        val data = pageData?.videoDataList?.getOrNull(index) ?: return
        currentVideoLD.value = data
        titleLD.value = com.zomato.ui.atomiclib.data.text.ZTextData.with(22, data.parentData?.description, textColor = com.application.zomato.R.color.sushi_white)
    }

    /** A video ended: the next one plays, unless the page keeps the current video on screen. */
    fun onVideoEnded() {
        val list = pageData?.takeUnless { it.lockCurrentRenderedVideo }?.videoDataList ?: return
        showVideo(list.indexOf(currentVideo) + 1)
    }

    /** Whether the screen is turned sideways, where the title is hidden. */
    fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    companion object {
        const val EXTRA_PAGE_DATA = "full_screen_video_page_data"

        @JvmStatic
        fun start(activity: Activity, pageData: FullScreenVideoPlayer1PageData) {
            activity.startActivity(Intent(activity, FullScreenVideoPlayer1Activity::class.java).putExtra(EXTRA_PAGE_DATA, pageData))
        }

        /** The player's close button. */
        @JvmStatic
        fun onViewClicked(activity: FullScreenVideoPlayer1Activity) = activity.onCloseClicked()
    }

    // The player on the page: the page's state, the video's model, and the views the shared
    // observers bind (ObserverDispatcher2, case 7; ViewActionRunnable, case 9).

    /** The player's shape on screen: the aspect ratio and orientation it is laid out for. */
    class PlayerState(private val onRefresh: (PlayerState) -> Unit) {
        var aspectRatio: Float = 0f
        var orientation: Int = android.content.res.Configuration.ORIENTATION_PORTRAIT

        /** Lays the player out again for the state now held. */
        fun refresh() = onRefresh(this)
    }

    /** The page's state: the player's shape and the model of the video on screen (made with its first video). */
    class PageViewModel(onRefresh: (PlayerState) -> Unit) {
        val playerState = PlayerState(onRefresh)
        var videoViewModel: VideoViewModel? = null

        /** The page data of the video on screen, which holds the page's tracking rows. */
        fun getPageTrackingData(): FullScreenVideoPlayer1PageData? = videoViewModel?.activity?.pageData

        /** The model of the controls and of the player: the video's own model. */
        val controlsViewModel: VideoViewModel? get() = videoViewModel
        val videoControls: VideoViewModel? get() = videoViewModel
    }

    /**
     * The video on screen: its player, shown in the page's player view, with all controls. A tap on
     * the start or end area of the screen goes back or forward [SEEK_STEP_MS].
     */
    class VideoViewModel(
        val activity: FullScreenVideoPlayer1Activity,
        val pageViewModelRef: java.lang.ref.WeakReference<PageViewModel?>
    ) : FullScreenVideoPlayer1VM(null) {

        /** Where the page's controls fade in and out. */
        var controlsHelper: com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsHelper?
            @JvmName("controlsHelperValue") get() = controlsCallback
            @JvmName("setControlsHelperValue") set(value) {
                controlsCallback = value
            }

        val markerData: com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar.SeekbarMarkers get() = getSeekbarMarkers()

        val startTouchListener = android.view.View.OnTouchListener { _, event -> seekOnTap(event, -SEEK_STEP_MS) }

        val endTouchListener = android.view.View.OnTouchListener { _, event -> seekOnTap(event, SEEK_STEP_MS) }

        private fun seekOnTap(event: android.view.MotionEvent, step: Long): Boolean {
            if (event.actionMasked == android.view.MotionEvent.ACTION_UP) {
                seekTo((getSeekbarState().position + step).coerceAtLeast(0L))
            }
            return true
        }

        /** Plays [data]'s video in [view], from [playbackInfo]. */
        fun bindPlayer(view: com.google.android.exoplayer2.ui.PlayerView, data: FullScreenVideoPlayer1Data, playbackInfo: com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo) {
            player?.release()
            setItem(data.from)
            this.playbackInfo = playbackInfo
            setPlayerHelper(createPlayerViewHelper(view))
            attachPlayerView(view)
        }

        /** Shows the player in [view]. */
        fun attachPlayerView(view: com.google.android.exoplayer2.ui.PlayerView) {
            val helper = player ?: return
            helper.playerView = view
            view.player = helper.prepare(view.context)
        }

        fun controlsContainerVisibility(): Int = getControlsLayoutVisibility()
        fun secondaryControlsVisibility(): Int = getControlsVisibility()
        fun seekbarVisibility(): Int = getSeekbarVisibility()
        fun extraControlsVisibility(): Int = getExpandVisibility()

        override fun videoPlaybackEnded() {
            super.videoPlaybackEnded()
            activity.onVideoEnded()
        }

        /** Stops playback: pauses and goes back to the start. */
        fun stop() {
            pause()
            seekTo(0L)
        }

        companion object {
            const val SEEK_STEP_MS = 10_000L
        }
    }

    /** Lies over the player view; a tap on it goes to the video model. */
    class PlayerViewContainer(context: android.content.Context) : FrameLayout(context) {
        private var interaction: com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControls? = null

        init {
            setOnClickListener { (interaction as? FullScreenVideoPlayer1VM)?.onPlayerViewClicked() }
        }

        fun setViewModelInteraction(interaction: com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControls?) {
            this.interaction = interaction
        }

        /** Sizes the tap target to [data]'s aspect ratio across the width. */
        fun setData(data: FullScreenVideoPlayer1Data) {
            val ratio = data.originalAspectRatio.takeIf { it > 0f } ?: return
            layoutParams = layoutParams?.apply { height = (resources.displayMetrics.widthPixels * ratio).toInt() }
        }
    }

    var pageViewModel: PageViewModel? = null
        private set

    /** The page's state under the name its posted layout pass reads it by. */
    val pageVM: PageViewModel? get() = pageViewModel

    var playerViewContainer: PlayerViewContainer? = null
    var startTapArea: android.view.View? = null
    var endTapArea: android.view.View? = null
    var controlsContainer: android.view.View? = null
    var primaryControlIcon: android.view.View? = null
    var secondaryControlIcon: android.view.View? = null
    var secondaryControls: android.view.View? = null
    var seekbar: com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar? = null
    var extraControls: android.view.View? = null

    /**
     * Once the page's content is set: the page's state is made, and over the player go its tap
     * target, the start and end tap areas and the controls at the bottom.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        if (pageViewModel != null) return
        pageViewModel = PageViewModel { state -> onPlayerStateChanged(state) }
        val root = findViewById<android.view.ViewGroup>(android.R.id.content) ?: return
        val match = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        playerViewContainer = PlayerViewContainer(this).also { root.addView(it, FrameLayout.LayoutParams(match, match)) }
        val taps = android.widget.LinearLayout(this).apply { orientation = android.widget.LinearLayout.HORIZONTAL }
        startTapArea = android.view.View(this).also { taps.addView(it, android.widget.LinearLayout.LayoutParams(0, match, 1f)) }
        taps.addView(android.view.View(this), android.widget.LinearLayout.LayoutParams(0, match, 1f))
        endTapArea = android.view.View(this).also { taps.addView(it, android.widget.LinearLayout.LayoutParams(0, match, 1f)) }
        root.addView(taps, FrameLayout.LayoutParams(match, match))
        val controls = android.widget.LinearLayout(this).apply { orientation = android.widget.LinearLayout.VERTICAL; visibility = android.view.View.GONE }
        controlsContainer = controls
        primaryControlIcon = android.view.View(this).also { controls.addView(it) }
        secondaryControls = android.widget.LinearLayout(this).also { row ->
            secondaryControlIcon = android.view.View(this).also { row.addView(it) }
            controls.addView(row)
        }
        seekbar = com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar(this).also { controls.addView(it, android.widget.LinearLayout.LayoutParams(match, wrap)) }
        extraControls = android.view.View(this).also { controls.addView(it) }
        root.addView(controls, FrameLayout.LayoutParams(match, wrap, android.view.Gravity.BOTTOM))
    }

    /** The player is laid out for [state]: its height follows the aspect ratio across the width. */
    private fun onPlayerStateChanged(state: PlayerState) {
        val container = playerView ?: return
        val ratio = state.aspectRatio.takeIf { it > 0f } ?: return
        container.layoutParams = container.layoutParams?.apply {
            height = if (state.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                (container.width * ratio).toInt()
            }
        }
    }

    /** Closes the player. */
    fun dismissPlayer() = onCloseClicked()
}

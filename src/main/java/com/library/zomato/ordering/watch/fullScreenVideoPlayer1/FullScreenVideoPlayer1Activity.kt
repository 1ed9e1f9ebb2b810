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

/** The full-screen video player: it opens on the first video of its page data; close finishes it. */
class FullScreenVideoPlayer1Activity : AppCompatActivity() {

    var pageData: FullScreenVideoPlayer1PageData? = null
        private set

    /** The video on screen. */
    val currentVideo: FullScreenVideoPlayer1Data?
        get() = pageData?.videoDataList?.firstOrNull()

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
    }

    /** Whether the screen is turned sideways, where the title is hidden. */
    fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    companion object {
        const val EXTRA_PAGE_DATA = "full_screen_video_page_data"

        @JvmStatic
        fun start(activity: Activity, pageData: FullScreenVideoPlayer1PageData) {
            activity.startActivity(Intent(activity, FullScreenVideoPlayer1Activity::class.java).putExtra(EXTRA_PAGE_DATA, pageData))
        }
    }
}

package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

/**
 * A playlist of videos, full screen, opened with its "queryParams" extra: a loader while the
 * playlist loads, a retry page when it fails, then its title, a share button and its videos, one
 * screen each; when a video ends the list moves on to the next.
 */
class FullScreenVideoPlayer2Activity : AppCompatActivity() {

    lateinit var viewModel: FullScreenVideoPlayer2ViewModel
    lateinit var rv: RecyclerView
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    val adapter: UniversalAdapter = UniversalAdapter(listOf(VideoRowRenderer(this)))

    /** The page's title and its share button. */
    lateinit var pageTitle: TextView
    lateinit var shareButton: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_video_player2)
        rv = findViewById(R.id.rv)
        overlay = findViewById(R.id.overlay)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        val title = findViewById<TextView>(R.id.title)
        val share = findViewById<View>(R.id.share)
        pageTitle = title
        shareButton = share
        findViewById<View>(R.id.close).setOnClickListener(com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.DineInvoiceClickListener(this, 26))
        share.setOnClickListener { share() }

        viewModel = ViewModelProvider(this, FullScreenVideoPlayer2ViewModelFactory(this))[FullScreenVideoPlayer2ViewModel::class.java]
        overlay.setOverlayClickInterface { viewModel.repository.fetchPlaylist() }
        viewModel.stateLiveData.observe(this) { overlay.setItem(it) }
        viewModel.loadingLiveData.observe(this) { loading ->
            if (loading) overlay.setOverlayType(2) else if (viewModel.errorLiveData.value != true) overlay.setOverlayType(0)
        }
        viewModel.errorLiveData.observe(this) { error -> if (error) overlay.setOverlayType(1) }
        viewModel.contentLiveData.observe(this) { data ->
            title.text = data?.title?.text
            share.visibility = if (viewModel.currentShareData() != null) View.VISIBLE else View.GONE
        }
        androidx.lifecycle.Transformations.map(viewModel.contentLiveData) { data -> data?.results?.mapNotNull { it.snippetData as? UniversalRvData } }
            .observe(this, com.library.zomato.ordering.menucart.views.ResultObserver(this, 3))
        viewModel.endedEvent.observe(this) {
            if (currentPosition + 1 < adapter.itemCount) rv.post(androidx.camera.camera2.internal.PostedTaskRunnable(20, this, currentPosition + 1))
        }
        // A video's seekbar moved: its row is bound again with the seekbar's state.
        viewModel.seekbarEvent.observe(this, com.library.zomato.ordering.menucart.views.ObserverDispatcher2(this, 8))
        viewModel.repository.fetchPlaylist()
    }

    /** Shares the playlist's text and link through the apps that take text. */
    private fun share() {
        val data = viewModel.currentShareData() ?: return
        val text = listOfNotNull(data.text, data.url).joinToString(" ")
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    /** The list's layout manager, as the playlist's end-of-video handling scrolls it. */
    val layoutManager: LinearLayoutManager
        get() = rv.layoutManager as LinearLayoutManager

    /** The row of the video playing. */
    var currentPosition: Int = 0

    /** The video at [position] plays now. */
    fun onVideoPositionChanged(position: Int) {
        if (position != RecyclerView.NO_POSITION) currentPosition = position
    }

    /** Draws each video of the playlist as a row the height of the list, which plays it and tells the page's view model of its end. */
    class VideoRowRenderer(private val activity: FullScreenVideoPlayer2Activity) : BaseViewRenderer<VideoTextSnippetDataType2>(VideoTextSnippetDataType2::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val row = ZVideoTextSnippetType2(parent.context, interaction = activity.viewModel).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            return ViewRendererHolder(row, row)
        }
    }

    companion object {
        /** A video's player moved ([pair]: the video's row and where its seekbar stands): its row is bound again with it. */
        @JvmStatic
        fun handlePlayerData(activity: FullScreenVideoPlayer2Activity, pair: Pair<*, *>) {
            val position = activity.adapter.items.indexOf(pair.first ?: return)
            if (position >= 0) activity.adapter.updateItem(position, pair.second)
        }

        @JvmStatic
        fun handleBack(activity: FullScreenVideoPlayer2Activity) {
            activity.finish()
        }
    }
}

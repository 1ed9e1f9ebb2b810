/*
 * Lays out a tv show's page as one vertical column of empty text and image views. It then takes
 * its view model from the activity's ViewModelProvider and finishes the page once the model's
 * closePageLiveData holds true. The companion's onShareClicked opens the system share sheet with
 * the show's text and link.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.video.ShareData

/** A tv show's page: its title, the bottom sheet's texts, a play button and a share button. */
class TvShowDetailActivity : AppCompatActivity() {

    /**
     * Null until onCreate assigns it; detailViewModel reads this same value.
     */
    var tvShowDetailViewModel: TvShowDetailViewModel? = null
    val detailViewModel: TvShowDetailViewModel?
        get() = tvShowDetailViewModel

    lateinit var toolbarTitle: ZTextView
    lateinit var bottomSheetTitle: ZTextView
    lateinit var bottomSheetSubtitle1: ZTextView
    lateinit var bottomSheetSubtitle2: ZTextView
    lateinit var bottomSheetSubtitle3: ZTextView
    lateinit var playButton: ImageView
    lateinit var shareButton: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are added top to bottom in this order: toolbar title, share button, play button,
        // the sheet's title, then its three subtitles.
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        toolbarTitle = ZTextView(this).also { column.addView(it) }
        shareButton = ImageView(this).also { column.addView(it) }
        playButton = ImageView(this).also { column.addView(it) }
        bottomSheetTitle = ZTextView(this).also { column.addView(it) }
        bottomSheetSubtitle1 = ZTextView(this).also { column.addView(it) }
        bottomSheetSubtitle2 = ZTextView(this).also { column.addView(it) }
        bottomSheetSubtitle3 = ZTextView(this).also { column.addView(it) }
        setContentView(column)
        // The observer is tied to this activity's lifecycle. A null or false value leaves the page
        // open; only true finishes it.
        tvShowDetailViewModel = ViewModelProvider(this)[TvShowDetailViewModel::class.java].also { vm ->
            vm.closePageLiveData.observe(this) { close -> if (close == true) finish() }
        }
    }

    companion object {
        /** Opens the share sheet with the show's text and link. */
        @JvmStatic
        fun onShareClicked(activity: TvShowDetailActivity, shareData: ShareData) {
            // Null parts are dropped, so text and url together come out on two lines, and only one
            // of them comes out alone.
            val text = listOfNotNull(shareData.text, shareData.url).joinToString("\n")
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            // A null chooser title leaves the chooser's default heading.
            activity.startActivity(Intent.createChooser(intent, null))
        }
    }
}

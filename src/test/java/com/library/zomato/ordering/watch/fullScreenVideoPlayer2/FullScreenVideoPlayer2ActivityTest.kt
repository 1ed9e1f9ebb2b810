/*
 * Drives FullScreenVideoPlayer2Activity against the test app server that AppServerRule provides,
 * with the city read from the city_id preference. Each test sets that preference first. open()
 * then builds the activity with a playlist_id query and spins the main looper until the view model
 * stops loading, so the page is either drawn or showing its error overlay. The tests check the
 * title, the share and close buttons, and the playing rows of the RecyclerView. Those rows'
 * players advance only while the test idles the main looper.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppServerRule
import testsupport.await
import com.google.android.exoplayer2.Player
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import java.time.Duration
import org.junit.Assert.assertTrue
import server.AppServer

/** Opening the full-screen playlist: the city's playlist with share, playing one video after the other, or a retry page. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FullScreenVideoPlayer2ActivityTest {

    /**
     * The rule's server answers the playlist request that open() triggers.
     */
    @get:Rule
    val server = AppServerRule()

    private fun open(): FullScreenVideoPlayer2Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenVideoPlayer2Activity::class.java)
            .putExtra("queryParams", hashMapOf("playlist_id" to "trending"))
        val activity = Robolectric.buildActivity(FullScreenVideoPlayer2Activity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // A null value counts as still loading, so the loop waits for the first false or ten
        // seconds, whichever comes first. On timeout it returns the activity anyway.
        while (activity.viewModel.loadingLiveData.value != false && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return activity
    }

    @Test
    fun playlistOfTheCityShowsWithShareAndAnUnservedCityOffersRetry() {
        // City 4 has a playlist, so the page draws without the overlay.
        BasePreferencesManager.putInt(4, "city_id")
        val shown = open()
        assertEquals(View.GONE, shown.overlay.visibility)
        assertEquals("Videos in Bengaluru", shown.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.share).visibility)

        // City 99 has no playlist, so the page shows the overlay with overlay type 1 and hides
        // share.
        BasePreferencesManager.putInt(99, "city_id")
        val failed = open()
        assertEquals(View.VISIBLE, failed.overlay.visibility)
        assertEquals(1, failed.overlay.data.overlayType)
        assertEquals(View.GONE, failed.findViewById<View>(R.id.share).visibility)
    }

    @Test
    fun theFirstVideoPlaysAndItsEndMovesTheListToTheSecond() {
        BasePreferencesManager.putInt(4, "city_id")
        val activity = open()
        // City 4's trending playlist holds two videos, one adapter item each.
        assertEquals(2, activity.adapter.itemCount)
        fun row(position: Int) = activity.rv.findViewHolderForAdapterPosition(position)?.itemView as ZVideoTextSnippetType2?
        fun player(position: Int) = row(position)?.playerView?.player
        // A row counts as playing only when its player is set to play. The result is then its
        // current media item's URI, and otherwise null.
        fun playing(position: Int) = player(position)?.takeIf { it.playWhenReady }?.currentMediaItem?.localConfiguration?.uri?.toString()
        // The player's clock moves on while the test waits.
        fun passing(done: () -> Boolean): () -> Boolean = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

        // Each row fills the list's full height, so only one row is on screen at a time.
        await { row(0)?.height == activity.rv.height }
        assertEquals("${AppServer.baseUrl}watch/trending/1.mp4", playing(0))
        assertEquals(0, row(0)!!.top)
        // The player must really start, not merely be told to play.
        await(passing { player(0)?.isPlaying == true })

        // The first clip plays out: the list moves on to the second video, which plays on screen.
        await(passing { activity.currentPosition == 1 && playing(1) != null })
        assertEquals("${AppServer.baseUrl}watch/trending/2.mp4", playing(1))
        // The list has scrolled, so the second row's top now sits in the upper half of the list.
        await(passing { row(1)?.top?.let { it in 0 until activity.rv.height / 2 } == true })

        // The last video ending leaves the list where it is.
        await(passing { player(1)?.playbackState == Player.STATE_ENDED })
        assertEquals(1, activity.currentPosition)
    }

    @Test
    fun shareSendsThePlaylistsTextAndLinkAndCloseEndsTheScreen() {
        BasePreferencesManager.putInt(4, "city_id")
        val activity = open()
        activity.findViewById<View>(R.id.share).performClick()
        // Share starts a chooser, so the text is read from the send intent wrapped in its
        // EXTRA_INTENT.
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The message is the playlist's share text, then a space, then its link carrying the city
        // id.
        assertEquals("Watch Bengaluru's trending videos ${AppServer.baseUrl}watch/trending?city_id=4", sent.getStringExtra(Intent.EXTRA_TEXT))

        activity.findViewById<View>(R.id.close).performClick()
        // Close only has to finish the activity.
        assertTrue(activity.isFinishing)
    }
}

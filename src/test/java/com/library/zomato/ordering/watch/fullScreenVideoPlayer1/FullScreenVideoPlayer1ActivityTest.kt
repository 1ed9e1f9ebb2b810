/*
 * Starts FullScreenVideoPlayer1Activity with a page of two videos passed as an intent extra, then
 * checks what happens when the current video ends. The page's view model swaps in the next video
 * and the activity updates its title, unless the page data sets lockCurrentRenderedVideo. Each
 * item's title comes from its parent snippet's description, and its video from its BaseVideoData.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.os.Looper
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The full-screen player plays its page's videos one after another, each under its title. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FullScreenVideoPlayer1ActivityTest {

    /**
     * Each item pairs a video id and URL with a parent snippet whose description is the title. The
     * host sits under the reserved .invalid domain, which never resolves.
     */
    private fun video(id: String, title: String) = FullScreenVideoPlayer1Data().apply {
        from = BaseVideoData(id = id, url = "https://example.invalid/$id.mp4")
        parentData = ImageTextSnippetDataType20(description = TextData(title))
    }

    private fun open(locked: Boolean): FullScreenVideoPlayer1Activity {
        // The list order is the playback order: v1, then v2.
        val page = FullScreenVideoPlayer1PageData(listOf(video("v1", "Chef's table"), video("v2", "Street food")), lockCurrentRenderedVideo = locked)
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), FullScreenVideoPlayer1Activity::class.java)
            .putExtra(FullScreenVideoPlayer1Activity.EXTRA_PAGE_DATA, page)
        return Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java, intent).setup().get()
    }

    @Test
    fun anEndedVideoGivesWayToTheNextUnlessThePageLocksIt() {
        val activity = open(locked = false)
        assertEquals("Chef's table", activity.titleTextView!!.text.toString())
        // With no colour in the data, the title is white over the black player.
        assertEquals(android.graphics.Color.WHITE, activity.titleTextView!!.currentTextColor)
        // The current video's model starts on the first item of the list.
        val model = activity.pageViewModel!!.videoViewModel!!
        assertEquals("v1", model.videoData?.id)
        // The end is simulated by calling videoPlaybackEnded on the model directly instead of
        // playing the file.
        model.videoPlaybackEnded()
        // Idling runs any main-thread work queued by the end event before the title is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Street food", activity.titleTextView!!.text.toString())
        assertEquals("v2", activity.pageViewModel!!.videoViewModel!!.videoData?.id)

        val locked = open(locked = true)
        // On a locked page the same end event leaves the first video and its title in place.
        locked.pageViewModel!!.videoViewModel!!.videoPlaybackEnded()
        assertEquals("Chef's table", locked.titleTextView!!.text.toString())
    }
}

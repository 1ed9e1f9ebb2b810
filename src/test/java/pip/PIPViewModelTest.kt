/*
 * Runs one PIPViewModel's fullViewModel on a single video with no player attached. Two scrubs feed
 * the video's seek total, and two taps on the player view, before and after touchBlocked is set,
 * are checked against isPlaying. Close then clears the shared activeViewModel and leaves the video
 * not playing.
 */
package pip

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar.SeekbarState
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The picture-in-picture player's rules: seeks add up in whole seconds, taps pass only while held, close lets it go. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PIPViewModelTest {

    @Test
    fun seeksTapsAndClose() {
        val pip = PIPViewModel()
        val video = BaseVideoData(url = "http://127.0.0.1/v.mp4")
        val full = pip.fullViewModel
        full.setItem(video)

        full.getOnScrubStartListener()!!.invoke(SeekbarState(1499, 0, 60_000))
        full.getOnScrubStopListener()!!.invoke(SeekbarState(10_500, 0, 60_000))
        full.getOnScrubStartListener()!!.invoke(SeekbarState(10_500, 0, 60_000))
        full.getOnScrubStopListener()!!.invoke(SeekbarState(4_000, 0, 60_000))
        // Each scrub adds stop minus start in whole seconds: 1499 ms counts as 1 and 10 500 as 11,
        // so the first adds 10 and the second adds 4 − 11 = −7, for 3 in all.
        assertEquals((11 - 1) + (4 - 11).toLong(), video.totalSeekTime)

        full.onPlayerViewClicked()
        assertFalse(video.isPlaying)
        pip.touchBlocked = true
        full.onPlayerViewClicked()
        assertTrue(video.isPlaying)

        // activeViewModel is shared through the companion, so it is set here for close to clear.
        PIPViewModel.activeViewModel = pip
        full.onCloseClicked()
        assertNull(PIPViewModel.activeViewModel)
        assertFalse(video.isPlaying)
    }
}

/*
 * Runs VideoAllControlsType1VM through one session with an auto-hiding video item: play and pause,
 * showing then hiding the controls, dragging the seek bar, and toggling mute. The VM reports
 * control visibility both through the alphas it sends to controlsCallback and through its own
 * state, and it formats times as mm:ss. Mute reads and writes the process-wide VideoPreferences
 * sound flag, which the test restores at the end so other tests see the value they started with.
 */
package com.zomato.ui.lib.organisms.snippets.video

import android.app.Application
import com.application.zomato.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.AutoHideControlsData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoAllControlsType1VMTest {

    /**
     * showMute = 1 and autoHideControls = true give the VM a video that offers mute and whose
     * controls hide on their own.
     */
    private class AutoHideVideo : BaseVideoData(url = "http://127.0.0.1/v.mp4", snippetVideoConfig = VideoConfig(showMute = 1)),
        AutoHideControlsData {
        override val autoHideControls: Boolean = true
    }

    @Test
    fun playPauseMuteSeekAndAutoHide() {
        // Initialises AtomicLibInit with the test application before the VM is used; the second
        // argument is passed as null.
        AtomicLibInit.init(RuntimeEnvironment.getApplication(), null)
        val listener = object : VideoInteractionListener {
            override fun videoPlaybackEnded() {}
            override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {}
        }
        // The VM holds the listener only through a WeakReference; the local val keeps it reachable
        // for the rest of the test.
        val vm = VideoAllControlsType1VM(WeakReference(listener))
        val alphas = ArrayList<Float>()
        // The callback is set before setItem and before any control change, so every alpha the VM
        // sends is captured in order.
        vm.controlsCallback = object : VideoControlsHelper {
            override fun setControlsAlpha(alpha: Float) { alphas.add(alpha) }
        }
        val video = AutoHideVideo()
        vm.setItem(video)

        vm.play()
        assertTrue(video.isPlaying)
        vm.pause()
        assertFalse(video.isPlaying)

        // a touch shows the controls; the auto-hide runnable hides them again
        vm.showControlsTemporarily()
        assertTrue(vm.areControlsVisible())
        // Runs the hide runnable at once instead of waiting for its delay. The !! fails the test
        // if the VM has no hide runnable after showing the controls.
        vm.getHideRunnable()!!.run()
        assertFalse(vm.areControlsVisible())
        // The expected alphas are 1 for the touch and then 0 for the hide, with nothing sent by
        // play or pause.
        assertEquals(listOf(1f, 0f), alphas)

        // while the seek bar is dragged the position text follows the drag
        vm.onSeekStarted()
        assertTrue(vm.isTouchingSeekbar())
        // 90,000 ms is 90 s, which is formatted as 01:30.
        vm.onSeekPositionChanged(90_000L)
        assertEquals("01:30", vm.getCurrentTimeText())
        vm.onSeekStopped()
        assertFalse(vm.isTouchingSeekbar())
        // A null time resets the text to 00:00.
        vm.setCurrentTime(null)
        assertEquals("00:00", vm.getCurrentTimeText())

        // mute flips the shared sound setting and the icon that shows it
        val soundWasOn = VideoPreferences.isSoundOn
        vm.toggleMute()
        assertEquals(!soundWasOn, VideoPreferences.isSoundOn)
        // The expected icon is chosen from the flag's new value, so the check holds whichever way
        // the toggle went.
        val icon = if (VideoPreferences.isSoundOn) R.string.icon_font_sound_on else R.string.icon_font_sound_no
        assertEquals(RuntimeEnvironment.getApplication().getString(icon), VideoAllControlsType1VM.getVolumeIcon())
        VideoPreferences.setSoundOn(soundWasOn)
    }
}

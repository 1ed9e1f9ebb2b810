/*
 * Drives one inflated audio chat tile through a play click, a pause click, a retry tap and a
 * delete tap, using a real ChatSdkAudioPlayerViewModel backed by Robolectric's shadow media
 * player. The listener writes each callback into one shared event list and forwards play and pause
 * to that same player, so the button's icon is checked against what the player reports. The final
 * order of recorded events shows that each tap reached only its own handler.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.AudioItemData
import com.zomato.chatsdk.chatuikit.snippets.interaction.ChatSdkAudioPlayerViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** A chat audio tile: play asks to play, a playing tile asks to pause and shows it, retry and delete reach the audio's own actions. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AudioItemVHTest {

    @Test
    fun playPauseFollowThePlayerAndRetryAndDeleteReachTheAudio() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val uri = "file:///voice/note1.m4a"
        // Robolectric's shadow player rejects a data source that has no registered media info.
        // This entry is 4000 ms long and has a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(uri)), ShadowMediaPlayer.MediaInfo(4000, 0))
        val player = ChatSdkAudioPlayerViewModel()
        val events = ArrayList<String>()
        val listener = object : AudioItemVH.AudioItemPlayListener {
            override fun onPlayRequested(data: AudioItemData) { events += "play"; player.play(activity, data.uri!!) }
            override fun onPauseRequested(data: AudioItemData) { events += "pause"; player.pause() }
            override fun onAudioPlayed(data: AudioItemData) { events += "played" }
        }
        val view = LayoutInflater.from(activity).inflate(R.layout.chat_audio_item, null)
        val holder = AudioItemVH(view, listener, player, activity)
        // The holder gets its uri, and the retry and delete lambdas used at the end, only from
        // this assignment after construction.
        holder.audioItemData = AudioItemData(uri, "0:04", onRetry = { events += "retry" }, onDeleteClicked = { events += "delete" })
        val button = holder.playButton!!

        button.performClick()
        // Runs the main-looper work queued by the click, so the played callback and the icon
        // change have happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ChatSdkAudioPlayerViewModel.PLAYING, player.playbackState.value)
        assertEquals(activity.getString(R.string.icon_font_mer_pause), (button as TextView).text.toString())

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.icon_font_play), button.text.toString())

        holder.retryLayout!!.performClick()
        view.findViewById<android.view.View>(R.id.cross_button).performClick()
        // "played" falls between play and pause, so it was reported after the first click and
        // before the second.
        assertEquals(listOf("play", "played", "pause", "retry", "delete"), events)
    }
}

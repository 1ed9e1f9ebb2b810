/*
 * Robolectric tests for SaveAddressFragment, the picker's save step, run against the server behind
 * AppServerRule. saveStep builds the picker with a place parsed from JSON, opens the save step
 * straight from the activity and waits for the three rows. It lays out the list so view holders
 * exist at positions 0, 1 and 2, and stores the activity in a field the tests read afterwards. One
 * test taps a tag and save, then checks the form sent to "/gw/user/address/save" and the model's
 * addressResult. Another takes the voice-note row through the recording states 0, 1, 2 and back to
 * 0 with touches, clicks and looper time.
 */
package com.zomato.library.locations.address.v2.views

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.application.zomato.R
import com.google.gson.Gson
import com.zomato.android.zcommons.viewModels.BaseAudioPlayerViewModel
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchConfigUtils
import com.zomato.library.locations.address.v2.rv.AddressTagHolder
import com.zomato.library.locations.address.v2.rv.LocationAudioViewHolder
import com.zomato.library.locations.search.ui.LocationSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import server.AppServer
import testsupport.AppServerRule
import testsupport.waitFor
import java.time.Duration

/** The picker's save-address step: its rows are drawn, save sends the address, the voice-note row records and plays. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SaveAddressFragmentTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * Set by saveStep, so each test calls saveStep before reading it.
     */
    private lateinit var activity: LocationSearchActivity

    /** The save step as the picker shows it for a place picked on the map, its rows laid out. */
    private fun saveStep(): SaveAddressFragment {
        // Gson fills ZomatoLocation from these JSON keys, giving the place coordinates and display
        // texts that the save form later carries.
        val place = Gson().fromJson(
            """{"lat":12.9719,"lon":77.6412,"display_title":"Indiranagar","display_subtitle":"100 Feet Road"}""",
            ZomatoLocation::class.java,
        )
        val config = LocationSearchActivityStarterConfig(mapConfig = LocationSearchActivityStarterConfig.MapConfig(place))
        val intent = Intent(RuntimeEnvironment.getApplication(), LocationSearchActivity::class.java)
            .putExtras(LocationSearchConfigUtils.toBundle(config))
        activity = Robolectric.buildActivity(LocationSearchActivity::class.java, intent).setup().get()
        // Opens the save step directly with the model's config, with no pass through the map step.
        activity.showSaveAddressFragment(activity.model.config)
        waitFor { activity.supportFragmentManager.fragments.any { it is SaveAddressFragment } }
        val step = activity.supportFragmentManager.fragments.filterIsInstance<SaveAddressFragment>().single()
        // The adapter fills in asynchronously, and three rows are expected: the place, the tags
        // and the voice note.
        waitFor { (step.binding.recyclerView.adapter?.itemCount ?: 0) == 3 }
        step.binding.recyclerView.measure(0, 0)
        // A 5000 px tall layout leaves room for all three rows to be bound.
        step.binding.recyclerView.layout(0, 0, 1080, 5000)
        return step
    }

    private fun touch(view: View, action: Int) {
        // The event's downTime and eventTime are both now, and it lands at (1, 1) inside the view.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
    }

    @Test
    fun theStepDrawsThePlaceTheTagsAndTheVoiceNote() {
        val list = saveStep().binding.recyclerView
        assertEquals(3, list.adapter?.itemCount)
        assertTrue(list.findViewHolderForAdapterPosition(0)?.itemView is LocationSearchView)
        assertTrue(list.findViewHolderForAdapterPosition(1)?.itemView is AddressTagHolder)
        assertTrue(list.findViewHolderForAdapterPosition(2) is LocationAudioViewHolder)
    }

    @Test
    fun savingSendsThePlaceUnderTheTappedTag() {
        val step = saveStep()
        val tags = step.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        // Collects every view under the tag row whose text matches "Work". single() fails unless
        // there is exactly one.
        val work = ArrayList<View>().also { tags.findViewsWithText(it, "Work", View.FIND_VIEWS_WITH_TEXT) }.single()
        work.performClick()
        step.binding.saveAddressButton.performClick()
        val saved = { AppServer.received.firstOrNull { it.path == "/gw/user/address/save" } }
        // Waits for both the request to reach the server and the model to publish its result.
        waitFor { saved() != null && activity.model.addressResult.value != null }
        val form = saved()!!.form
        assertEquals("Work", form["tag"])
        assertEquals("100 Feet Road", form["subtitle"])
        // The lat goes out as the form string "12.9719", the value parsed from the JSON.
        assertEquals("12.9719", form["lat"])
        // The saved address takes its display title from the tapped tag.
        assertEquals("Work", activity.model.addressResult.value?.userAddress?.displayTitle)
    }

    @Test
    fun holdingTheRecordButtonRecordsANoteThatPlaysAndDeletes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Every media file ShadowMediaPlayer opens reports a 3000 ms duration and no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val step = saveStep()
        val row = step.binding.recyclerView.findViewHolderForAdapterPosition(2) as LocationAudioViewHolder
        val looper = shadowOf(Looper.getMainLooper())
        assertEquals(View.GONE, row.audioPlayerRoot.visibility)

        touch(row.recordButton, MotionEvent.ACTION_DOWN)
        // Holding the button for two seconds puts the recording state at 1 and hides the button's
        // text.
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(1, step.viewmodel.recordingStateLD.value)
        assertEquals(View.GONE, row.recordButtonTextLayout.visibility)

        // Letting go keeps the note: the player takes the record button's place and plays it through.
        touch(row.recordButton, MotionEvent.ACTION_UP)
        // Five seconds of looper time outlasts the 3000 ms note.
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(2, step.viewmodel.recordingStateLD.value)
        assertEquals(View.VISIBLE, row.audioPlayerRoot.visibility)
        assertEquals(View.GONE, row.recordButton.visibility)
        // After playback the play button shows the play icon again.
        assertEquals(activity.getString(R.string.icon_font_play), row.playButton.text.toString())
        row.playButton.performClick()
        assertEquals(BaseAudioPlayerViewModel.STATE_PLAYING, step.audioPlayerViewModel.getPlayerState().value)

        // Deleting it brings the record button back.
        row.deleteButton.performClick()
        // A 100 ms wait lets the deletion settle, after which the state returns to 0.
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(0, step.viewmodel.recordingStateLD.value)
        assertEquals(View.VISIBLE, row.recordButton.visibility)
        assertEquals(View.GONE, row.audioPlayerRoot.visibility)
    }
}

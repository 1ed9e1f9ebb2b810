/*
 * Drives SelectMediaClickListener against a SelectMediaActivity whose extras name the media
 * source, and records in two lists what a MediaCommunicator receives. The communicator is assigned
 * to c_2.h before each picker is built and cleared in tearDown, so one test's communicator does
 * not reach the next. A click made in selection mode only leaves that mode. A later click hands
 * the result to handlePhotoUpload for a PHOTO_UPLOAD source, or to handleMediaSelection for
 * WRITE_REVIEW.
 */
package com.zomato.android.zmediakit

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import org.robolectric.RuntimeEnvironment
import com.zomato.android.zmediakit.init.MediaCommunicator
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.MediaSelectionCallback
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaClickListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectMediaClickTest {

    /**
     * The communicator appends each Bundle it receives to one of these lists, so a list's size
     * counts how many times that handler ran.
     */
    private val uploads = ArrayList<Bundle>()
    private val selections = ArrayList<Bundle>()

    private val communicator = object : MediaCommunicator {
        override fun handlePhotoUpload(owner: Any, result: Bundle) { uploads.add(result) }
        override fun handleMediaSelection(owner: Any, result: Bundle) { selections.add(result) }
    }

    /**
     * The activity is only created, not started or resumed. Its view model's callback is then
     * given an owner that is the activity itself.
     */
    private fun picker(extras: Bundle): SelectMediaActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectMediaActivity::class.java).putExtras(extras)
        val activity = Robolectric.buildActivity(SelectMediaActivity::class.java, intent).create().get()
        activity.viewModel.callback = object : MediaSelectionCallback { override val owner: Any = activity }
        return activity
    }

    @After
    fun tearDown() {
        c_2.h = null
    }

    @Test
    fun confirmHandsPhotoUploadWithRestaurantOnAndLeavesSelectionModeFirst() {
        c_2.h = communicator
        val activity = picker(Bundle().apply {
            putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
            putString("res_name", "Cafe")
            putInt("res_id", 42)
        })
        val listener = SelectMediaClickListener(activity)
        val view = View(activity)

        // In selection mode the first click only exits it: isSelecting turns false and nothing is
        // uploaded, so the upload needs a second click.
        activity.viewModel.updateSelectionMode(true)
        listener.onClick(view)
        assertFalse(activity.viewModel.isSelecting)
        assertEquals(0, uploads.size)

        // On the second click the upload bundle carries the res_name and res_id from the intent
        // extras, here Cafe and 42, and the selection list stays empty.
        listener.onClick(view)
        assertEquals(1, uploads.size)
        assertEquals("Cafe", uploads[0].getString("res_name"))
        assertEquals(42, uploads[0].getInt("res_id"))
        assertEquals(0, selections.size)
    }

    @Test
    fun confirmFromWriteReviewHandsSelectionWithoutRestaurant() {
        c_2.h = communicator
        val activity = picker(Bundle().apply { putSerializable("source", SelectMediaSource.WRITE_REVIEW) })
        SelectMediaClickListener(activity).onClick(View(activity))
        assertEquals(1, selections.size)
        assertEquals(SelectMediaSource.WRITE_REVIEW, selections[0].getSerializable("source"))
        // No restaurant extras were passed for WRITE_REVIEW, so the handed bundle has no res_name.
        assertNull(selections[0].getString("res_name"))
    }
}

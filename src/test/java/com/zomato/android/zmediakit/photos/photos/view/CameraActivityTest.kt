package com.zomato.android.zmediakit.photos.photos.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Done on the camera shows each picked photo with a caption field; with none picked it closes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CameraActivityTest {

    private fun open(photos: ArrayList<String>): CameraActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CameraActivity::class.java)
            .putStringArrayListExtra(CameraActivity.KEY_SELECTED_PHOTOS, photos)
        return Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
    }

    private fun done(activity: CameraActivity) =
        ((activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup).getChildAt(0).performClick()

    @Test
    fun doneShowsThePickedPhotosWithCaptionFieldsOrClosesWithNone() {
        val activity = open(arrayListOf("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"))
        done(activity)
        val row = activity.captionLl as ViewGroup
        assertEquals(View.VISIBLE, row.visibility)
        val children = (0 until row.childCount).map { row.getChildAt(it) }
        assertEquals(2, children.count { it is PhotoItemView })
        assertEquals(listOf("Add a caption", "Add a caption"), children.filterIsInstance<EditText>().map { it.hint.toString() })

        val empty = open(arrayListOf())
        done(empty)
        assertTrue(empty.isFinishing)
    }
}

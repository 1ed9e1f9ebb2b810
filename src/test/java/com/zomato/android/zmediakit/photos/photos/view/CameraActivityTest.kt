/*
 * Opens CameraActivity with the paths of photo files in a temporary folder, presses done and
 * inspects the caption row it fills. Native graphics mode makes the decoded bitmaps hold real
 * pixels, so each image's centre colour shows which file it came from and in what order. The test
 * checks each photo's height, each caption's hint and each caption's place under its photo. It
 * then opens the activity with no photos and expects done to finish it.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import testsupport.photo
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.await

/** Done on the camera shows each picked photo with a caption field; with none picked it closes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraActivityTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The photo paths travel as a string array list under KEY_SELECTED_PHOTOS, and setup takes the
     * activity through create, start and resume.
     */
    private fun open(photos: ArrayList<String>): CameraActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CameraActivity::class.java)
            .putStringArrayListExtra(CameraActivity.KEY_SELECTED_PHOTOS, photos)
        return Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
    }

    private fun done(activity: CameraActivity) {
        // Done is found by position, as the first child of the first child of the content root, so
        // the test depends on that view order.
        val screen = (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup
        (screen.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
    }

    /**
     * Reads the view's y position in window coordinates, so photos and captions can be compared on
     * screen rather than within their parents.
     */
    private fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]

    @Test
    fun doneShowsThePickedPhotosWithCaptionFieldsOrClosesWithNone() {
        // Red is passed first and blue second, so the centre pixels must come back in that order.
        val activity = open(arrayListOf(folder.photo("a.png", Color.RED), folder.photo("b.png", Color.BLUE)))
        done(activity)
        val row = activity.captionLl as ViewGroup
        assertEquals(View.VISIBLE, row.visibility)
        val children = (0 until row.childCount).map { row.getChildAt(it) }
        val photos = children.filterIsInstance<PhotoItemView>()
        val captions = children.filterIsInstance<EditText>()
        assertEquals(2, photos.size)
        val images = photos.map { it.findViewById<ImageView>(R.id.image_view) }
        // Images load asynchronously, so await polls until every ImageView holds a BitmapDrawable
        // before any pixel is read.
        await { images.all { it.drawable is BitmapDrawable } }
        // Each bitmap is copied as ARGB_8888 before its centre pixel is read, so the value
        // compares directly with Color.RED and Color.BLUE.
        val colors = images.map { (it.drawable as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false).let { b -> b.getPixel(b.width / 2, b.height / 2) } }
        assertEquals(listOf(Color.RED, Color.BLUE), colors)
        val screenHeight = activity.window.decorView.height
        // zip pairs photos and captions by their order in the row, one caption per photo.
        photos.zip(captions).forEach { (photo, caption) ->
            assertEquals(activity.resources.displayMetrics.widthPixels / SelectMediaActivity.COLUMNS, photo.height)
            assertEquals("Add a caption", caption.hint.toString())
            // Each caption field lies right under its photo, on screen.
            assertEquals(photo.top() + photo.height, caption.top())
            assertTrue(caption.top() + caption.height <= screenHeight)
        }

        val empty = open(arrayListOf())
        done(empty)
        // With an empty list there is nothing to caption, so done finishes the activity instead.
        assertTrue(empty.isFinishing)
    }
}

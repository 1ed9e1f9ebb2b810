/*
 * Runs SelectMediaActivity against a content provider registered under the media authority and
 * grants READ_MEDIA_IMAGES. The provider answers every query with image ids 7, 5 and 3. The tests
 * expect tiles in that same order, each standing for the images content uri followed by its id.
 * Tests lay the grid out by hand, tap tiles, idle the main looper so each tap's update reaches the
 * views, and read the tick icon on every tile. The result intent, a recreated activity and the
 * last permission request each check a different route: handing picks back, keeping them across
 * recreation, and asking for access.
 */
package com.zomato.android.zmediakit

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import com.application.zomato.R
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver

/** The media picker lists the device's images as tiles; taps pick them, and done hands the picked ones back. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SelectMediaPickTest {

    /**
     * Base content uri for images. Picked photos are compared as this uri plus a slash and the row
     * id.
     */
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /** A device holding images 7, 5 and 3, with storage access granted. */
    private fun deviceWithImages() {
        // The provider ignores the uri, projection, selection and sort order and always returns
        // one _ID column with three rows, in the order 7, 5, 3. Its write methods change nothing
        // and return null or 0.
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(arrayOf(MediaStore.Images.Media._ID)).apply { listOf(7L, 5L, 3L).forEach { addRow(arrayOf(it)) } }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /** The picker's grid laid out on a 1080 by 1920 screen. */
    private fun SelectMediaActivity.laidOutGrid() = recyclerView.also { grid ->
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // The exact 1080 by 1920 specs fix the grid's size, so all three tiles get child views.
        // Without this layout, childCount would be zero.
        grid.layout(0, 0, 1080, 1920)
    }

    @Test
    fun tappedTilesAndPreselectedOnesAreHandedBack() {
        deviceWithImages()
        // Image 3 is passed in as already picked, so its tile, the third, starts with its tick
        // visible.
        val extras = Bundle().apply { putSerializable("selected_media_photo_list", arrayListOf(Photo("$images/3"))) }
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectMediaActivity::class.java).putExtras(extras)
        val activity = Robolectric.buildActivity(SelectMediaActivity::class.java, intent).setup().visible().get()
        val grid = activity.laidOutGrid()
        assertEquals(3, grid.childCount)
        fun tick(i: Int) = grid.getChildAt(i).findViewById<View>(R.id.tick_icon).visibility
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), (0..2).map { tick(it) })

        // Tapping tile 0 picks image 7. The returned list is expected as 7 then 3, the tiles' grid
        // order, even though 3 was picked first.
        grid.getChildAt(0).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, tick(0))
        activity.doneButton.performClick()

        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The picked photos come back as a serializable ArrayList under the same key the
        // preselection went in under.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val picked = result.getSerializableExtra("selected_media_photo_list") as ArrayList<Photo>
        assertEquals(listOf("$images/7", "$images/3"), picked.map { it.imageUri })
    }

    @Test
    fun aTilePickedBeforeRotatingStaysPicked() {
        deviceWithImages()
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectMediaActivity::class.java)
        val controller = Robolectric.buildActivity(SelectMediaActivity::class.java, intent).setup().visible()
        // Tile 1, which is image 5, is picked before recreate. The recreated activity must restore
        // that pick and keep the done button visible.
        controller.get().laidOutGrid().getChildAt(1).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // recreate destroys and rebuilds the activity, so the grid is laid out again on the new
        // instance before its ticks are read.
        val grid = controller.recreate().get().laidOutGrid()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), (0..2).map { grid.getChildAt(it).findViewById<View>(R.id.tick_icon).visibility })
        assertEquals(View.VISIBLE, controller.get().doneButton.visibility)
    }

    @Test
    fun aPickerOpenedWithoutStorageAccessAsksForIt() {
        // deviceWithImages is not called here, so no storage access is granted, and setup alone
        // must lead to a request for READ_MEDIA_IMAGES.
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectMediaActivity::class.java)
        val activity = Robolectric.buildActivity(SelectMediaActivity::class.java, intent).setup().get()
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
    }
}

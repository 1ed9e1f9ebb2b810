/*
 * Builds a gallery action of two sections over three coloured photo files and one path that was
 * never written, then lets CrystalActionItemsResolver open it from a host activity. The intent the
 * host started is replayed to build MenuGallery, and its ViewPager2's inner RecyclerView is read
 * to find the page at the gallery's position. Local helpers read the current page's title and
 * image, wait for a drawn bitmap and sample its centre colour, and swipe with a fake drag. The
 * test steps forward and back through the flat list of photos, checking title, layout and colour
 * at each stop.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.crystalrevolution.util.CrystalActionItemsResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.OpenMenuGalleryActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import testsupport.photo
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.await
import java.io.File
import java.time.Duration

/** The menu gallery the resolver opens pages through every photo, each under its section's title. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuGalleryTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theResolversGalleryShowsEachPhotoAsItPagesAndAMissingOneKeepsItsPlaceholder() {
        // Each file is a 60 by 40 image of one colour, so the colour at a page's centre identifies
        // the photo shown.
        val red = folder.photo("starters.png", Color.RED, 60, 40)
        val green = folder.photo("mains.png", Color.GREEN, 60, 40)
        val blue = folder.photo("desserts.png", Color.BLUE, 60, 40)
        // Only a path inside the temporary folder; no file is created there, so loading it cannot
        // succeed.
        val missing = File(folder.root, "gone.png").path
        // The photos form one flat list across sections: red 0, green 1, blue 2 and the missing
        // one 3. The second section's true flag makes it the one the gallery opens on, so it
        // starts at 2.
        val action = ActionItemData("open_menu_gallery", OpenMenuGalleryActionData(listOf(
            OpenMenuGalleryActionData.Section(TextData("Starters"), false, listOf(ImageData(red), ImageData(green))),
            OpenMenuGalleryActionData.Section(TextData("Desserts"), true, listOf(ImageData(blue), ImageData(missing))),
        )))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CrystalActionItemsResolver.resolveAction(action, host)
        // The gallery is built from the intent the resolver started on the host, so the action's
        // data reaches it just as it would in the app.
        val gallery = Robolectric.buildActivity(MenuGallery::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // ViewPager2 keeps its pages in a RecyclerView that is its first child.
        val pages = gallery.pager.getChildAt(0) as RecyclerView

        fun page(): Triple<TextView, ImageView, LinearLayout> {
            // Each page is a LinearLayout with the section title at child 0 and the photo at child
            // 1.
            val page = pages.findViewHolderForAdapterPosition(gallery.position)!!.itemView as LinearLayout
            return Triple(page.getChildAt(0) as TextView, page.getChildAt(1) as ImageView, page)
        }
        // The page's photo, once drawn: its colour, and it fills the page under the title.
        fun shownColor(title: String): Int {
            // Image loading finishes later, so this waits until the placeholder is replaced by a
            // bitmap.
            await { page().second.drawable is BitmapDrawable }
            val (titleView, image, page) = page()
            assertEquals(title, titleView.text.toString())
            assertEquals(titleView.bottom, image.top)
            assertEquals(page.height, image.bottom)
            assertTrue(image.height > page.height / 2)
            // The pixel is read from an ARGB_8888 copy of the loaded bitmap.
            val bitmap = (image.drawable as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)
            return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        }
        fun swipe(pagesOn: Int) {
            gallery.pager.beginFakeDrag()
            // A negative drag moves forward; 0.6 of the width is past half a page, so the pager
            // settles on the next page, or on the previous one for -1.
            gallery.pager.fakeDragBy(-pagesOn * gallery.pager.width * 0.6f)
            gallery.pager.endFakeDrag()
            // Gives the settle animation a second of main-looper time before the position is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

        // It opens on the selected section's first photo.
        assertEquals(2, gallery.position)
        assertEquals(Color.BLUE, shownColor("Desserts"))

        // A photo that can't be had keeps its placeholder.
        swipe(1)
        assertEquals(3, gallery.position)
        // No load will replace this placeholder, so there is nothing to wait on; the looper is run
        // 50 times with short sleeps to let a failed load finish.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals("Desserts", page().first.text.toString())
        assertEquals(Color.LTGRAY, (page().second.drawable as ColorDrawable).color)

        swipe(-1)
        swipe(-1)
        // Two swipes back from position 3 land on 1, the green photo of the first section.
        assertEquals(1, gallery.position)
        assertEquals(Color.GREEN, shownColor("Starters"))
        swipe(-1)
        assertEquals(Color.RED, shownColor("Starters"))
    }
}
